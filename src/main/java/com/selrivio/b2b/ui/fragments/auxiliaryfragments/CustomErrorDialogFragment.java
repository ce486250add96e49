/*
 * Shows a configurable error or info dialog whose icon, texts, buttons and optional sections all
 * come from an ErrorDialogConfig. The config arrives through newInstance or as JSON in the
 * arguments under EXTRA_DIALOG_OPTIONS, and the JSON wins when present. onViewCreated reads the
 * config once to fill the bound views, build extra vertical buttons and apply colours.
 * configureButton decides each button's visibility, label and click handler, and every handler is
 * given this fragment. When the dialog is dismissed, resultCode goes out as an ActionEvent on the
 * activity-scoped bus unless postDismissEvent was cleared.
 */
package com.selrivio.b2b.ui.fragments.auxiliaryfragments;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.adapters.DispatchingClickListener;
import com.selrivio.b2b.ui.auxiliary.AdapterSelection;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.selrivio.b2b.ui.auxiliary.MessageSeverity;
import com.google.android.material.button.MaterialButton;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.holder.ActionEvent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

public class CustomErrorDialogFragment extends DialogFragment {

    @BindView(R.id.custom_error_dialog_icon)
    ImageView iconDialog;
    @BindView(R.id.txt_dialog_title)
    TextView txtTitle;
    @BindView(R.id.txt_dialog_body)
    TextView txtBody;
    @BindView(R.id.layout_more_details_icon)
    LinearLayout layoutMoreDetailsIcon;
    @BindView(R.id.custom_error_dialog_more_details_icon)
    ImageView iconMoreDetails;
    @BindView(R.id.txt_dialog_more_details)
    TextView txtMoreDetailsTitle;
    @BindView(R.id.scrollview)
    NestedScrollView scrollView;
    @BindView(R.id.txt_dialog_body_more_details)
    TextView txtMoreDetailsBody;
    @BindView(R.id.btn_positive)
    MaterialButton btnPositive;
    @BindView(R.id.btn_negative)
    Button btnNegative;
    @BindView(R.id.layout_more_details)
    LinearLayout layoutMoreDetails;
    @BindView(R.id.layout_check_no_show_anymore)
    ConstraintLayout layoutNotShowAgain;
    @BindView(R.id.checkBoxItem)
    AppCompatCheckBox checkBoxNotShowAgain;
    @BindView(R.id.txt_not_show_anymore)
    TextView txtNotShowAnymore;
    @BindView(R.id.layout_buttons)
    ConstraintLayout layoutButtons;
    @BindView(R.id.layout_buttons_vertical)
    LinearLayout layoutButtonsVertical;
    @BindView(R.id.btn_positive_vertical)
    MaterialButton btnPositiveVertical;
    @BindView(R.id.btn_negative_vertical)
    Button btnNegativeVertical;
    @BindView(R.id.layout_extra_buttons)
    LinearLayout layoutExtraButtons;
    /**
     * Holds the buttons created in onViewCreated, one per options.items entry, in creation order;
     * each one's tag is a colour resource id that the theming steps read back through getColor.
     */
    public final ArrayList<Button> dynamicButtons = new ArrayList<>();
    @BindView(R.id.layout_extra_info)
    ConstraintLayout layoutExtraInfo;
    @BindView(R.id.imageview_icon_extra_info)
    ImageView imageViewExtraInfo;
    @BindView(R.id.txt_extra_info)
    TextView txtExtraInfo;
    /**
     * This is the value wrapped in the ActionEvent sent from onDismiss; nothing in this class
     * changes it from -1, so whoever wants another result has to set it before dismissal.
     */
    public int resultCode = -1;
    /**
     * Set this to false to close the dialog without posting any event from onDismiss.
     */
    public boolean postDismissEvent  = true;

    /**
     * Starts as a default config so that a fragment built with the no-argument constructor still
     * has options to read; newInstance or the JSON argument replaces it.
     */
    public ErrorDialogConfig options = new ErrorDialogConfig();

    /**
     * The fragment framework needs this empty constructor to recreate the fragment; options set by
     * newInstance are a plain field and are lost on such recreation, while the arguments bundle is
     * kept.
     */
    public CustomErrorDialogFragment(){

    }

    public static CustomErrorDialogFragment newInstance(final ErrorDialogConfig options) {
        CustomErrorDialogFragment dialog = new CustomErrorDialogFragment();
        dialog.options = options;
        // STYLE_NO_TITLE removes the window title, because the layout draws its own title text.
        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppCompatAlertDialogStyle);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.custom_error_dialog_base, container);

        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog)
    {
        // Any exception while getting the bus or posting the event is swallowed; the catch returns
        // early, but the finally block still calls super.onDismiss, so the dismissal always
        // completes.
        try {
            if (postDismissEvent) {
                // Wraps resultCode in an ActionEvent and passes it to the bus obtained for the
                // hosting activity.
                EventBusActivityScope.getDefault(getActivity()).post(new ActionEvent(resultCode));
            }
        }catch (Exception exception){
            //the event could not be sent; the dialog is still dismissed
            return;
        }finally {
            super.onDismiss(dialog);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ErrorDialogConfig config = null;
        // Arguments take priority over the options from newInstance; Gson returns null when the
        // key is absent, and in that case the existing options stay in place.
        if (getArguments() != null) {
            String info = getArguments().getString("EXTRA_DIALOG_OPTIONS");
            // The anonymous TypeToken subclass captures ErrorDialogConfig as the target type for
            // Gson.
            Type type = new TypeToken<ErrorDialogConfig>() {
            }.getType();
            config = new Gson().fromJson(info, type);
        }
        if(config != null) {
            this.options = config;
        }

        if(options != null) {
            //ICON
            if(options.severity == MessageSeverity.INFO) {
                iconDialog.setImageDrawable(getResources().getDrawable(R.drawable.ic_infodialog));
            }else{
                iconDialog.setImageDrawable(getResources().getDrawable(R.drawable.ic_errorfill));
            }
            iconDialog.setColorFilter(android.support.v4.media.session.d_2.q());

            //TITLE
            txtTitle.setVisibility(View.VISIBLE);
            android.support.v4.media.session.d_2.F(txtTitle);
            // An empty title falls back to default_error_title; equals is called on title, so it
            // must not be null, and the same holds below for subtitle, cancelLabel and footer.
            if(!options.title.equals("")){
                txtTitle.setText(options.title);
            }else{
                txtTitle.setText(getResources().getString(R.string.default_error_title));
            }

            //BODY
            if(options.visible){
                txtBody.setVisibility(View.VISIBLE);
                txtBody.setIncludeFontPadding(true);

                //If there is no message, show a message
                if (options.message != null && !options.message.equals(""))
                {
                    // Detects markup: either a paired tag such as <b>now</b>, where the \1
                    // backreference requires the closing name to match the opening one, or a
                    // self-closing tag such as <br/>. For example, "Call <b>now</b>" matches and
                    // is rendered as HTML, while "a < b" has no match and stays plain text.
                    // Without DOTALL, a paired tag whose content spans a line break does not
                    // match.
                    Pattern regex = Pattern.compile("<(\\S*?)[^>]*>.*?</\\1>|<.*?/>");
                    Matcher matcher = regex.matcher(options.message);
                    // Only a String goes through Html.fromHtml; any other CharSequence is set as
                    // it is, so its existing spans survive.
                    if (matcher.find() && (options.message instanceof String))
                    {
                        // HTML Message
                        txtBody.setText(Html.fromHtml(options.message.toString()));
                    } else {
                        // Plain Message
                        txtBody.setText(options.message);
                    }
                    // A SpannableString may carry clickable spans, and they only react to taps
                    // once LinkMovementMethod is installed.
                    if (options.message instanceof SpannableString)
                    {
                        txtBody.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                }
                else
                {
                    // Blank Message
                    txtBody.setText(getResources().getString(R.string.default_error_message));
                }
            }else{
                txtBody.setVisibility(View.GONE);
            }

            //BODY MORE DETAILS
            if(!options.subtitle.equals("")){
                txtMoreDetailsBody.setIncludeFontPadding(true);
                txtMoreDetailsBody.setText(Html.fromHtml(options.subtitle));
                layoutMoreDetails.setVisibility(View.VISIBLE);
            }else{
                layoutMoreDetails.setVisibility(View.GONE);
                txtMoreDetailsBody.setText("");
            }

            //LABEL MORE DETAILS
            if(!options.cancelLabel.equals("")){
                // A non-empty options.cancelLabel replaces the more-details label; otherwise the
                // layout's own text stays.
                txtMoreDetailsTitle.setText(options.cancelLabel);
            }
            android.support.v4.media.session.d_2.B(txtMoreDetailsTitle);
            iconMoreDetails.setColorFilter(android.support.v4.media.session.d_2.p());

            //BUTTON POSITIVE
            setupPositiveButton(btnPositive);
            setupPositiveButton(btnPositiveVertical);

            //BUTTONS VERTICALS
            if(options.items != null && !options.items.isEmpty()) //There are extra buttons vertical
            {
                //Hide and show buttons
                layoutButtonsVertical.setVisibility(View.VISIBLE);
                layoutButtons.setVisibility(View.GONE);

                //Create array of buttons
                for(int i=0;i<options.items.size();i++)
                {
                    AdapterSelection item = (AdapterSelection) options.items.get(i);

                    // Each item becomes a Button with custombutton as its default style; the tag
                    // stores the indigo_alpha resource id, which the theming loop below resolves
                    // and passes to d_2.E.
                    Button button = new Button(getContext(), null, 0, R.style.custombutton);
                    button.setText(item.label);
                    button.setTextColor(getResources().getColor(R.color.white));
                    button.setTag(R.color.indigo_alpha);
                    button.setAllCaps(false);
                    button.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    button.setGravity(Gravity.CENTER);
                    button.setTextAppearance(R.style.custombutton);

                    Resources r = getResources();
                    // 36dp and 8dp are scaled by the screen density. At density 2.0 this gives a
                    // button 72px tall with a 16px top margin, and the int casts truncate any
                    // fraction.
                    float dimension = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            36,
                            r.getDisplayMetrics()
                    );
                    float marginTop = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            8,
                            r.getDisplayMetrics()
                    );

                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            (int) dimension
                    );
                    layoutParams.setMargins(0, (int) marginTop, 0, 0);
                    button.setLayoutParams(layoutParams);
                    // The click listener is a DispatchingClickListener built from this fragment,
                    // the constant 1 and the clicked item.
                    button.setOnClickListener(new DispatchingClickListener(this, 1, item));

                    //Add button to array
                    dynamicButtons.add(button);
                    layoutExtraButtons.addView(button);
                }
            }
            else{
                layoutButtons.setVisibility(View.VISIBLE);
                layoutButtonsVertical.setVisibility(View.GONE);
            }

            //BUTTON NEGATIVE
            setupNegativeButton(btnNegative);
            setupNegativeButton(btnNegativeVertical);

            //BUTTON MORE DETAILS
            layoutMoreDetailsIcon.setOnClickListener(new ContactHost(this));

            //CHECK NOT SHOW ANYMORE
            if (options.hideBody && !options.footer.equals(""))
            {
                layoutNotShowAgain.setVisibility(View.VISIBLE);
                txtNotShowAnymore.setText(getResources().getString(R.string.not_show_anymore));
            }
            else
            {
                layoutNotShowAgain.setVisibility(View.GONE);
            }

            //BANNER EXTRA INFO
            if(options.dismissOnTouch)
            {
                layoutExtraInfo.setVisibility(View.VISIBLE);
                if(options.padding != 0){
                    imageViewExtraInfo.setImageDrawable(getResources().getDrawable(options.padding));
                }else{
                    imageViewExtraInfo.setVisibility(View.GONE);
                }
                txtExtraInfo.setText(options.url);
            }
            else
            {
                layoutExtraInfo.setVisibility(View.GONE);
            }

            //Apply theme to buttons
            if (btnPositive != null) {
                if (options.showClose) {
                    android.support.v4.media.session.d_2.E(btnPositive, getResources().getColor(R.color.error), true);
                }
                else{
                    MaterialButton temp_btn = btnPositive;
                    android.support.v4.media.session.d_2.D(temp_btn, true);
                }
            }
            if (btnPositiveVertical != null) {
                if (options.showClose) {
                    android.support.v4.media.session.d_2.E(btnPositiveVertical, getResources().getColor(R.color.error), true);
                }
                else{
                    MaterialButton temp_btn = btnPositiveVertical;
                    android.support.v4.media.session.d_2.D(temp_btn, true);
                }
            }
            // Each call makes its negative button transparent with gris_02 text and also re-themes
            // every dynamic button, and the loop below then themes them once more.
            applyButtonTheme(btnNegative);
            applyButtonTheme(btnNegativeVertical);

            if (dynamicButtons != null && !dynamicButtons.isEmpty()) {
                int itemsSize = dynamicButtons.size();
                for (int i = 0; i < itemsSize; i++) {
                    Button b = dynamicButtons.get(i);
                    b.setTextColor(android.support.v4.media.session.d_2.p());
                    // The tag is the colour resource id set when the button was created; a button
                    // without a tag falls back to indigo_alpha.
                    if(b.getTag() != null){
                        android.support.v4.media.session.d_2.E(b, getResources().getColor((Integer) b.getTag()), true);
                    }else {
                        android.support.v4.media.session.d_2.E(b, getResources().getColor(R.color.indigo_alpha), true);
                    }
                }
            }
        }
        // A non-cancelable dialog is not dismissed by the back button or by touches outside it.
        this.setCancelable(false);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // super.show throws IllegalStateException in cases such as after the host's state has been
        // saved; the exception is logged instead of crashing, and the dialog simply does not
        // appear.
        try {
            super.show(manager, tag);
        }catch (IllegalStateException e) {
            //show didn't work, but you can't do much about it
            Log.d("CustomErrorDialogFrag", e.getMessage());
        }
    }

    /**
     * Handler priority: a dialogId other than -1 wins, then a non-null listener, then
     * ActionClickListener with 0; dismissOnClick reaches only the first two. An empty label falls
     * back to defaultLabel, so "" with the accept string shows accept. A hidden button keeps
     * whatever text and handler it already had.
     */
    public void configureButton(Button button, boolean visible, int dialogId,
                                 View.OnClickListener listener, String label,
                                 String defaultLabel, boolean dismissOnClick) {
        if (visible)
        {
            View.OnClickListener onClickListener = null;
            if (dialogId != -1) //custom button id
            {
                onClickListener = new AppEnvironment(this, dismissOnClick, dialogId);
            }
            else if (listener != null) //custom listener
            {
                onClickListener = new ErrorDialogWrapperClickListener(this, dismissOnClick, listener);
            } //else not set

            button.setVisibility(View.VISIBLE);
            button.setText(label.equals("") ? defaultLabel : label);

            if (onClickListener != null)
            {
                button.setOnClickListener(onClickListener);
            }
            else
            {
                //Without any listener, use the default action
                button.setOnClickListener(new ActionClickListener(0,this));
            }
        }
        else //button hidden
        {
            button.setVisibility(View.GONE);
        }
    }

    /**
     * Uses options.dialogId as the custom id and the salir string as the default label; dismissal
     * is forced only when hideBody, a non-empty footer and loading all hold.
     */
    public void setupNegativeButton(Button button)
    {
        boolean forceDismiss = options.hideBody && !options.footer.equals("") && options.loading;
        configureButton(button, options.cancelable, options.dialogId, options.negativeAction, options.negativeLabel, getResources().getString(R.string.salir), forceDismiss);
    }

    /**
     * Positive buttons are always visible, take options.iconRes as their custom id and the accept
     * string as their default label, and force dismissal when hideBody is set and footer is
     * non-empty.
     */
    public void setupPositiveButton(MaterialButton button)
    {
        boolean forceDismiss = options.hideBody && !options.footer.equals("");
        configureButton(button, true, options.iconRes, options.positiveAction, options.positiveLabel, getResources().getString(R.string.accept), forceDismiss);
    }

    public void applyButtonTheme(Button button)
    {
        if (button != null)
        {
            button.setBackgroundColor(getResources().getColor(R.color.transparent));
            button.setTextColor(getResources().getColor(R.color.gris_02));
        }
        // Unlike the loop in onViewCreated, this one casts the tag without a null check, so every
        // dynamic button must still carry its colour tag.
        if (dynamicButtons != null && dynamicButtons.size() > 0)
        {
            for (Button b : dynamicButtons)
            {
                android.support.v4.media.session.d_2.E(b, getResources().getColor((Integer)b.getTag()), true);
            }
        }
    }

    /**
     * Returns the bound checkbox; its state counts only while its row is visible, that is, when
     * hideBody is set and footer is non-empty.
     */
    public AppCompatCheckBox getCheckBoxNotShowAgain() {
        return checkBoxNotShowAgain;
    }

}
