/*
 * Shows an incident-report screen in one of two forms, chosen by the organization's stored issues
 * configuration. initViews styles the send button and title, then calls configureForm.
 * configureForm reads ModulesOrganization from Hawk storage. A config type of CUSTOM shows
 * organization-supplied HTML with tappable links; any other type shows the default location, title
 * and description fields. A bus event of type 1 reruns configureForm, so the stored configuration
 * is read again and applied without recreating the fragment. onPause hides the soft keyboard for
 * whichever input holds focus.
 */
package com.selrivio.b2b.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import base.BaseFragment;

import butterknife.BindView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.user.response.ModulesOrganization;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.auxiliary.CustomTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import events.BusEvent;

/**
 * Fragment to report an incident, with a default or a custom form.
 */
public class IncidentFragment extends BaseFragment {

    /**
     * Reference to wrapper view.
     */
    @BindView(R.id.wrapper)
    View mView;

    /**
     * Location edit view.
     */
    @BindView(R.id.et_location)
    TextInputEditText location;
    /**
     * Title edit view.
     */
    @BindView(R.id.et_titulo)
    TextInputEditText titulo;
    /**
     * Description edit view.
     */
    @BindView(R.id.et_desc)
    TextInputEditText desc;
    /**
     * Custom HTML text view.
     */
    @BindView(R.id.et_html_texto)
    TextView customTextHtml;

    /**
     * Button send.
     */
    @BindView(R.id.btn_send)
    Button btnSend;
    /**
     * Layout location.
     */
    @BindView(R.id.til_location)
    CustomTextInputLayout locationLayout;

    /**
     * Error location text.
     */
    @BindView(R.id.error_location_required)
    TextView errorLocationText;
    /**
     * Layout title.
     */
    @BindView(R.id.til_titulo)
    CustomTextInputLayout titleLayout;

    /**
     * Error title text.
     */
    @BindView(R.id.error_title_required)
    TextView errorTitleText;
    /**
     * Layout Description.
     */
    @BindView(R.id.til_desc)
    CustomTextInputLayout descLayout;

    /**
     * Error Description text.
     */
    @BindView(R.id.error_desc_required)
    TextView errorDescText;

    /**
     * Reference to default form.
     */
    @BindView(R.id.rl_form_default)
    RelativeLayout defaultForm;


    /**
     * Reference to custom form.
     */
    @BindView(R.id.rl_form_custom)
    RelativeLayout customForm;
    /**
     * Reference to toolbar.
     */
    @BindView(R.id.add_location_fragment_toolbar)
    Toolbar toolbar;
    /**
     * Reference to fragment title.
     */
    @BindView(R.id.add_location_fragment_title)
    TextView fragmentTitle;

    /**
     * Constructor.
     */
    public IncidentFragment() {
    }

    @Override
    public final void onEventReceive(final BusEvent event) {
        // Event type 1 rebuilds the form from a fresh read of the stored configuration; every
        // other type is ignored.
        switch (event.type) {
            case 1:
                configureForm();
            break;

            default:
                break;
        }
    }

    @Override
    public final void onPause() {
        // Only the focused one of the three inputs has its keyboard hidden; when none is focused,
        // nothing is done.
        try {
            if (location.isFocused()) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(location.getWindowToken(), 0);
            } else if (titulo.isFocused()) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(titulo.getWindowToken(), 0);
            } else if (desc.isFocused()) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(desc.getWindowToken(), 0);
            }
        } catch (Exception ex) {

        }
        // Any exception from hiding the keyboard is caught above, so super.onPause always runs.
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Sends a focused accessibility event from the wrapper on each resume.
        mView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_incident;
    }

    @Override
    public final void initViews(final Bundle savedInstanceState) {
        GlobalApplication.styleButton(btnSend, true);
        GlobalApplication.styleTitle(fragmentTitle);
        // Styling runs before the form is chosen; configureForm can run again later through
        // onEventReceive.
        configureForm();
    }

    /**
     * Configure custom form or default form.
     */
    public final void configureForm() {
        ((MainActivity) getActivity()).onFragmentLoaded();
        // Expects a ModulesOrganization with an issues config stored under MODULES_ORGANIZATION.
        // The type string must equal CUSTOM exactly, case included, to select the custom form.
        ModulesOrganization modulesOrganization = (ModulesOrganization) com.orhanobut.hawk.Hawk.get("MODULES_ORGANIZATION");
        if (modulesOrganization.getIssuesConfig().getIssuesConfigType().equals("CUSTOM")) {
            customForm.setVisibility(View.VISIBLE);
            defaultForm.setVisibility(View.GONE);
            String formText = modulesOrganization.getIssuesConfig().getIssuesText();
            TextView textView = customTextHtml;
            // The organization's issues text is parsed as HTML into styled text whose links are
            // URLSpan objects.
            CharSequence html = Html.fromHtml(formText);
            SpannableStringBuilder strBuilder = new SpannableStringBuilder(html);
            // getSpans returns an array snapshot, so spans can be added and removed in the loop
            // without disturbing the iteration.
            URLSpan[] urls = strBuilder.getSpans(0, html.length(), URLSpan.class);
            for (final URLSpan span : urls) {
                int start = strBuilder.getSpanStart(span);
                int end = strBuilder.getSpanEnd(span);
                int flags = strBuilder.getSpanFlags(span);

                // Each link is replaced by a ClickableSpan over the same start, end and flags, so
                // the linked text and its styling range stay the same. A tap opens the span's URL
                // with an ACTION_VIEW intent.
                ClickableSpan clickable = new ClickableSpan() {
                    @Override
                    public void onClick(View tv) {
                        Uri intentUri = Uri.parse(span.getURL());
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, intentUri);
                        startActivity(browserIntent);
                    }
                };
                strBuilder.setSpan(clickable, start, end, flags);
                // Removing the original URLSpan leaves the new ClickableSpan as the only handler
                // for taps on that range.
                strBuilder.removeSpan(span);
            }
            textView.setText(strBuilder);

            // LinkMovementMethod is what delivers taps to ClickableSpans; without it the links
            // would not respond.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            // The default form starts with all three required-field error labels hidden.
            errorLocationText.setVisibility(View.GONE);
            errorTitleText.setVisibility(View.GONE);
            errorDescText.setVisibility(View.GONE);
            defaultForm.setVisibility(View.VISIBLE);
            customForm.setVisibility(View.GONE);
            btnSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                }
            });
            // Each input layout is linked to its edit field through
            // CustomTextInputLayout.setEditText.
            titleLayout.setEditText(titulo);
            locationLayout.setEditText(location);
            descLayout.setEditText(desc);

        }
    }
}
