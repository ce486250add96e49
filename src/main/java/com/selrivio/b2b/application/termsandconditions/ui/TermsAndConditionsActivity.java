/*
 * Runs a privacy-policy screen that lists up to two policies, lets the user open each one, records
 * it as read, and enables btnSend only once every present policy is read and the checkbox is
 * ticked. onCreate reads the UserInfo and the ModulesOrganization settings, sets the has and
 * accepted flags, and wires the listeners. VelrazoPolicyClickListener and OrgPolicyClickListener
 * switch to the detail view and set the matching shown flag. ContinueClickListener turns that flag
 * into a read mark and returns to the list. The public flags are the state shared with those
 * listeners, so every listener relies on onCreate having run first.
 */
package com.selrivio.b2b.application.termsandconditions.ui;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.media.session.d_2;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.h0_2;

import app.auth.MultiCallbackFactory;
import app.concurrency.DispatchRunnable;
import app.concurrency.QueueViewModelFactory;
import app.dispatch.ApiClientFactory;
import app.ui.base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.user.response.ModulesOrganization;
import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.selrivio.b2b.ui.activities.ClickHandler;
import com.selrivio.b2b.ui.adapters.ButtonActionListener;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CustomErrorDialogFragment;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.NotShowAnymoreCheckedListener;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.ProgressDialogFragment;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.TaskDispatcher;

import api.ApiServiceHolder;
import callbacks.BackPressedCallback;
import callbacks.UrlSpanClickListener;
import dialogs.DialogDismissListener;
import com.selrivio.b2b.recognition.graphics.InsetsPaddingAdapter;
import app.terms.TermsViewModel;
import androidx.core.view.ViewCompat;

/**
 * Terms and conditions screen
 */

public class TermsAndConditionsActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Created in onCreate. Every click listener reaches the current UserInfo through
     * viewModel.repository, so it must be set before any tap is handled.
     */
    public TermsViewModel viewModel;
    public boolean hasVelrazoPolicy = false;
    public boolean hasOrgPolicy = false;
    /**
     * Both start from the user's stored acceptance. ContinueClickListener later sets them true
     * once the policy has been opened and continued past, so they mean read or accepted, not only
     * the value held in UserInfo.
     */
    public boolean acceptedOrgPolicy = false;
    public boolean acceptedVelrazoPolicy = false;
    /**
     * At most one of these is set while a policy is open. The card listeners set them and
     * ContinueClickListener clears both.
     */
    public boolean orgPolicyShown = false;
    public boolean velrazoPolicyShown = false;
    /**
     * Holds the last result computed by updateSendButton.
     */
    public boolean sendEnabled = false;
    /**
     * Comes from the OPENTEMNS_DISABLE_CHECKS extra. When set, it hides btnSend and the button
     * layout, skips recording reads, and makes the exit action finish immediately.
     */
    public boolean disableChecks = false;
    public ProgressDialogFragment progressDialog;

    @BindView(R.id.wrapper) View mView;
    @BindView(R.id.layoutHeader) ConstraintLayout toolbar;
    @BindView(R.id.btnSend) Button btnSend;

    @BindView(R.id.booking_fragment_title) TextView fragmentTitle;
    @BindView(R.id.txt_content_terms) TextView txtContentTerms;
    @BindView(R.id.txt_title_terms) TextView txtTitleTerms;
    @BindView(R.id.btn_mark_read_terms) Button btnMarkReadTerms;
    @BindView(R.id.txt_state_term_org) TextView txtStateTermOrg;

    @BindView(R.id.txt_state_term_velrazo) TextView txtStateTermVelrazo;
    @BindView(R.id.checkboxTermsbookker) CheckBox checkTerms;
    @BindView(R.id.txtchecktermsbookker) TextView txtCheckTerms;
    @BindView(R.id.customform) LinearLayout customForm;
    @BindView(R.id.btn_exit) TextView btnSalir;
    @BindView(R.id.btn_continue) TextView btnContinue;
    @BindView(R.id.cardview_terms_velrazo) CardView cardViewTermsVelrazo;
    @BindView(R.id.cardview_term_org) CardView cardViewTermsOrg;
    @BindView(R.id.layout_state_term_velrazo) CardView layoutStateTermVelrazo;
    @BindView(R.id.layout_state_term_org) CardView layoutStateTermOrg;
    @BindView(R.id.layout_button) LinearLayout layoutButton;
    @BindView(R.id.layoutchecktermsbookker) LinearLayout layoutCheckVelrazo;
    @BindView(R.id.layoutTerms) LinearLayout layoutTerms;


    /**
     * The binding's lookup for the exit view names this method. In read-only mode the activity
     * finishes at once; otherwise showExitDialog asks the user first.
     */
    @OnClick
    public void showdialog() {
        if (disableChecks) {
            finish();
        } else {
            showExitDialog();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered with this activity as the lifecycle owner, so the callback is active only
        // while the activity is started and is removed when it is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this));

        ViewCompat.setOnApplyWindowInsetsListener(mView, new InsetsPaddingAdapter());


        Application application = this.getApplication();
        // The dispatcher is a process-wide static. The first activity to reach this point builds
        // it with a new ApiServiceHolder and the shared fragmentConfig, and later instances reuse
        // that same object.
        if (GlobalApplication.messageDispatcher == null) {
            ApiServiceHolder apiService = new ApiServiceHolder(ApiClientFactory.create());
            QueueViewModelFactory newDispatcher = new QueueViewModelFactory();
            newDispatcher.first = GlobalApplication.fragmentConfig;
            newDispatcher.second = apiService;
            GlobalApplication.messageDispatcher = newDispatcher;
        }
        QueueViewModelFactory messageDispatcher = GlobalApplication.messageDispatcher;
        MultiCallbackFactory factory = new MultiCallbackFactory(application, 8, messageDispatcher);
        // ViewModelProvider keeps one TermsViewModel per activity scope, so an activity recreated
        // after a configuration change gets the existing instance and its state.
        viewModel = new ViewModelProvider(this,
                factory
        ).get(TermsViewModel.class);
        // Both observers are tied to this activity's lifecycle, so they receive updates only while
        // it is at least started and are dropped on destroy.
        viewModel.result.observe(this, new TaskDispatcher(6, this));
        viewModel.status.observe(this, new h0_2(11, this));

        d_2.D(btnSend, true);
        d_2.D(btnMarkReadTerms, true);
        d_2.F(fragmentTitle);
        d_2.F(txtTitleTerms);
        d_2.B(btnSalir);
        d_2.B(btnContinue);

        // Must be read before setTermsVisible and the policy checks below, because both branch on
        // it.
        disableChecks = getIntent().getBooleanExtra("OPENTEMNS_DISABLE_CHECKS", false);
        // Runs while hasVelrazoPolicy and hasOrgPolicy are still false, so both cards start hidden
        // and only the branches below show them again. If userInfo or the privacy config is
        // missing, the cards stay hidden and btnSend is left untouched.
        setTermsVisible(true);

        ModulesOrganization modulesOrganization =
                (ModulesOrganization) com.orhanobut.hawk.Hawk.get("MODULES_ORGANIZATION");
        UserInfo userInfo = viewModel.repository.getUserInfo();
        if (userInfo != null && modulesOrganization.getPrivacyPolicyConfig() != null) {

            acceptedVelrazoPolicy = userInfo.getAcceptedVelrazoPolicy();
            acceptedOrgPolicy = userInfo.getAcceptedCustomPolicy();

            // The first card depends on its policy text being present. The organization card
            // depends on the config's getPrivacyPolicy flag instead.
            if (modulesOrganization.getVelrazoPrivacyPolicy().getPrivacyPolicyText() != null) {
                hasVelrazoPolicy = true;
                cardViewTermsVelrazo.setVisibility(View.VISIBLE);
                layoutStateTermVelrazo.setVisibility(View.VISIBLE);
                // Both flag arguments carry the same value here, so the badge starts as either
                // accepted or pending, never read.
                updateStateLabel(userInfo.getAcceptedVelrazoPolicy(), acceptedVelrazoPolicy, txtStateTermVelrazo, layoutStateTermVelrazo);
            } else {
                hasVelrazoPolicy = false;
                cardViewTermsVelrazo.setVisibility(View.GONE);
            }

            if (modulesOrganization.getPrivacyPolicyConfig().getPrivacyPolicy()) {
                hasOrgPolicy = true;
                cardViewTermsOrg.setVisibility(View.VISIBLE);
                layoutStateTermOrg.setVisibility(View.VISIBLE);
                updateStateLabel(userInfo.getAcceptedCustomPolicy(), acceptedOrgPolicy, txtStateTermOrg, layoutStateTermOrg);
            } else {
                hasOrgPolicy = false;
                cardViewTermsOrg.setVisibility(View.GONE);
            }

            // The checkbox and send states are computed only when acceptance is possible. In
            // read-only mode btnSend is removed from the layout.
            if (!disableChecks) {
                btnSend.setVisibility(View.VISIBLE);
                updateCheckState();
                updateSendButton();
            } else {
                btnSend.setVisibility(View.GONE);
            }
        }

        cardViewTermsVelrazo.setOnClickListener(new VelrazoPolicyClickListener(this));
        cardViewTermsOrg.setOnClickListener(new OrgPolicyClickListener(this));
        ContinueClickListener continueClickListener = new ContinueClickListener(this);
        btnContinue.setOnClickListener(continueClickListener);
        // Continue and mark-read share one listener instance, so either button records the open
        // policy as read and returns to the list.
        btnMarkReadTerms.setOnClickListener(continueClickListener);
        checkTerms.setOnCheckedChangeListener(new NotShowAnymoreCheckedListener(2 , this));
        btnSend.setOnClickListener(new ClickHandler(4, this));

        // The welcome dialog appears only when the CHANGESPOLITICS value is true and the screen is
        // not in read-only mode. It is not cancelable.
        if ((Boolean) com.orhanobut.hawk.Hawk.get("CHANGESPOLITICS", Boolean.TRUE)
            && !disableChecks) {
            ErrorDialogConfig errorDialogConfig = new ErrorDialogConfig();
            errorDialogConfig.message = getResources().getString(R.string.textopoliticasbienvenida);
            errorDialogConfig.title = getResources().getString(R.string.titulopoliticasbienvenida);
            errorDialogConfig.positiveLabel = getResources().getString(R.string.btnirapoliticadeprivacidad);
            errorDialogConfig.cancelable = false;
            showDialog(errorDialogConfig);
        }
    }

    /**
     * Enables the acceptance checkbox once every available policy has been read
    * */
    public final void updateCheckState() {
        // Example: hasVelrazoPolicy true, acceptedVelrazoPolicy false, hasOrgPolicy false makes
        // the first term false, so the checkbox stays disabled at half opacity. After
        // ContinueClickListener sets acceptedVelrazoPolicy true, both terms are true and it
        // becomes enabled. An absent policy never blocks.
        boolean enabled =
                (!hasVelrazoPolicy || acceptedVelrazoPolicy)
                        && (!hasOrgPolicy || acceptedOrgPolicy);
        checkTerms.setAlpha(enabled ? 1.0f : 0.5f);
        txtCheckTerms.setAlpha(enabled ? 1.0f : 0.5f);
        checkTerms.setEnabled(enabled);
        txtCheckTerms.setEnabled(enabled);
    }

    /**
     * Precedence is accepted, then read, then pending. Example: accepted false and read true gives
     * term_read text in white on purple_velrazo. Accepted true gives term_accepted whatever read
     * is.
     */
    public final void updateStateLabel(boolean accepted, boolean read, TextView label, CardView bg) {
        String text = getResources().getString(R.string.term_pending);
        int bgColor = getColor(R.color.pending_booking);
        int textColor = getColor(R.color.black);
        if (accepted) {
            text = getResources().getString(R.string.term_accepted);
            bgColor = getResources().getColor(R.color.active_booking);
            textColor = getColor(R.color.white);
        } else if (read) {
            text = getResources().getString(R.string.term_read);
            bgColor = getResources().getColor(R.color.purple_velrazo);
            textColor = getColor(R.color.white);
        }

        label.setText(text);
        label.setTextColor(textColor);
        bg.setCardBackgroundColor(bgColor);
    }

    public final void updateSendButton() {
        // Uses the same gate as updateCheckState plus the checkbox itself, so sending is possible
        // only after the checkbox was enabled and then ticked. ContinueClickListener refreshes
        // only the checkbox, so this result changes only when this method is called again.
        boolean enabled =
                (!hasVelrazoPolicy || acceptedVelrazoPolicy)
                        && (!hasOrgPolicy || acceptedOrgPolicy)
                        && checkTerms.isChecked();
        sendEnabled = enabled;
        btnSend.setEnabled(enabled);
        btnSend.setClickable(enabled);
        d_2.D(btnSend, true);
        btnSend.setAlpha(enabled ? 1.0f : 0.5f);
    }

    /**
     * Switches Terms list between policy content
    * */
    public final void setTermsVisible(boolean isVisible) {
        // With true the list is shown: exit visible, continue hidden, each card only if its policy
        // exists, content hidden, and the bottom buttons only outside read-only mode. With false a
        // single policy's content is shown, with continue in place of exit.
        btnSalir.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        btnContinue.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        cardViewTermsVelrazo.setVisibility(isVisible && hasVelrazoPolicy ? View.VISIBLE : View.GONE);
        cardViewTermsOrg.setVisibility(isVisible && hasOrgPolicy ? View.VISIBLE : View.GONE);
        layoutTerms.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        layoutButton.setVisibility(isVisible && !disableChecks ? View.VISIBLE : View.GONE);
    }

    /**
     * Each URLSpan produced by Html.fromHtml is replaced by a UrlSpanClickListener over the same
     * range and flags, so link taps are routed through this activity. getSpans returns an array,
     * so removing spans inside the loop does not disturb the iteration.
     */
    public final void setLinkedHtml(TextView target,String html){
        Spanned spanned = Html.fromHtml(html);
        SpannableStringBuilder span = new SpannableStringBuilder(spanned);
        for (URLSpan temp : span.getSpans(0,spanned.length(),URLSpan.class)){
            int start = span.getSpanStart(temp);
            int end = span.getSpanEnd(temp);
            int flags = span.getSpanFlags(temp);
            span.setSpan(new UrlSpanClickListener(this,temp),start,end,flags);
            span.removeSpan(temp);
        }
        target.setText(span);
        // LinkMovementMethod routes taps inside the TextView to its spans; without it the links
        // would not react.
        target.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public final int getLayoutResId() { return R.layout.fragment_termsandconditions; }

    public final void showDialog(ErrorDialogConfig config) {
        // Dialogs are shown from the main thread only. Off it, config is handed to a
        // DispatchRunnable posted with runOnUiThread, and this call returns. The Thread wrapper is
        // never started; runOnUiThread just calls its run(), which runs the wrapped runnable.
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            runOnUiThread(new Thread(new DispatchRunnable(this, 4, config)));
            return;
        }
        // An IllegalStateException from the fragment manager, for instance after instance state
        // was saved, is caught and the dialog is simply not shown.
        try {
            CustomErrorDialogFragment dialog = CustomErrorDialogFragment.newInstance(config);
            // A null positiveAction leaves dialog.options.positiveAction as newInstance set it.
            if (config.positiveAction != null) {
                dialog.options.positiveAction = config.positiveAction;
            }
            dialog.show(getSupportFragmentManager(),"CustomDialogFragment");
        } catch (IllegalStateException e) {

        }
    }

    /**
     * Shows exit dialog
    * */
    public final void showExitDialog() {
        ErrorDialogConfig errorDialogConfig = new ErrorDialogConfig();
        errorDialogConfig.title = getResources().getString(R.string.title_exit_no_check_terms);
        errorDialogConfig.message = getResources().getString(R.string.desc_exit_no_check_terms);
        errorDialogConfig.negativeLabel = getResources().getString(R.string.back);
        errorDialogConfig.cancelable = true;
        errorDialogConfig.positiveLabel = getResources().getString(R.string.logoutsession);
        errorDialogConfig.showClose = true;
        // The dialog is cancelable and has a close button. The positive button runs a
        // ButtonActionListener bound to this activity.
        errorDialogConfig.positiveAction = new ButtonActionListener(7, this);
        showDialog(errorDialogConfig);
    }

    /**
     * Unlike showDialog, this neither switches to the main thread nor catches
     * IllegalStateException, so any such exception from show propagates to the caller.
     */
    public final void showMessageDialog(String title, String message, String subtitle){
        ErrorDialogConfig errorDialogConfig = new ErrorDialogConfig();
        errorDialogConfig.title = title;
        errorDialogConfig.message = message;
        errorDialogConfig.subtitle = subtitle;
        errorDialogConfig.cancelable = false;
        errorDialogConfig.negativeAction = new DialogDismissListener(1);
        CustomErrorDialogFragment dialog = CustomErrorDialogFragment.newInstance(errorDialogConfig);
        dialog.show(getSupportFragmentManager(),"CustomDialogFragment");
    }

    /**
     * Hides the mark-as-read button and shows back instead of continue when the policy was already accepted
    * */
    public final void setContinueMode(boolean read) {
        // Passing true means the open policy was already accepted: mark-read is hidden and
        // btnContinue reads back. Passing false restores the continue label and the mark-read
        // button, and both buttons still run ContinueClickListener.
        String text = getResources().getString(R.string.continuar);
        int visibility = View.VISIBLE;
        if (read) {
            text = getResources().getString(R.string.back);
            visibility = View.GONE;
        }

        btnMarkReadTerms.setVisibility(visibility);
        btnContinue.setText(text);
    }

}
