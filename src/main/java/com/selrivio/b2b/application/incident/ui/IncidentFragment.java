/*
 * Shows an incident-report screen in one of two modes, chosen from the stored organization
 * modules: an HTML text whose links are made clickable, or a default form with title, location and
 * description fields. initView makes sure the static GlobalApplication.incidentRepository exists,
 * gets a ScreenViewModel through a factory that wraps it, hands loadingState and errorState
 * callbacks built around this fragment, and then calls setupForm. In default mode the send
 * button's SendIncidentClickListener calls validateField for each field and submits through the
 * same view model. setupForm and validateField use the bound views directly, so those fields must
 * be set before they run.
 */
package com.selrivio.b2b.application.incident.ui;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.media.session.d_2;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.emoji2.text.w_2;
import androidx.fragment.app.f0_2;
import androidx.lifecycle.ViewModelProvider;

import api.client.BookingApi;

import base.BaseFragment;

import butterknife.BindView;

import app.dispatch.ApiClientFactory;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.user.response.ModulesOrganization;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.auxiliary.CustomTextInputLayout;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.IncidentFragmentCallback;
import com.google.android.material.textfield.TextInputEditText;

import app.holder.ActionEvent;

import app.auth.MultiCallbackFactory;

import app.holder2.ResourceHolder;

import callbacks.UrlSpanClickListener;

import app.viewmodel.ScreenViewModel;

public class IncidentFragment extends BaseFragment {
    @BindView(R.id.customform)
    RelativeLayout customForm;
    @BindView(R.id.customtexthtml)
    TextView customTextHtml;
    @BindView(R.id.defaultform)
    RelativeLayout defaultForm;
    @BindView(R.id.booking_fragment_toolbar)
    Toolbar toolbar;
    @BindView(R.id.booking_fragment_title)
    TextView fragmentTitle;
    @BindView(R.id.wrapper)
    View mView;
    @BindView(R.id.incident_title_text)
    TextInputEditText titulo;
    @BindView(R.id.incident_ubicacion_text)
    TextInputEditText location;
    @BindView(R.id.incident_description_text)
    TextInputEditText desc;
    @BindView(R.id.btnSend)
    Button btnSend;
    @BindView(R.id.incident_error_title_text)
    TextView errorTitleText;
    @BindView(R.id.incident_error_location_text)
    TextView errorLocationText;
    @BindView(R.id.incident_error_description_text)
    TextView errorDescText;
    @BindView(R.id.incident_title_layout)
    CustomTextInputLayout titleLayout;
    @BindView(R.id.incident_ubicacion_layout)
    CustomTextInputLayout locationLayout;
    @BindView(R.id.incident_description_layout)
    CustomTextInputLayout descLayout;
    /**
     * Assigned in initView. setupForm reads its repository's local data source, and
     * SendIncidentClickListener reads its loadingState and remote data source, so neither may run
     * before initView.
     */
    public ScreenViewModel viewModel;


    @Override
    public final int getLayoutId() {
        return R.layout.fragment_incident;
    }

    @Override
    public final void initView(@Nullable Bundle savedInstanceState) {
        Application application = requireActivity().getApplication();
        // Lazily build the shared repository on first use
        if (GlobalApplication.incidentRepository == null) {
            // The remote source wraps the BookingApi in a ResourceHolder.
            // SendIncidentClickListener later casts remoteDataSource back to ResourceHolder and
            // calls reportIssue on its wrapped field, so the type stored here has to stay a
            // ResourceHolder.
            BookingApi api = ApiClientFactory.create();
            ResourceHolder remote = new ResourceHolder(api);
            f0_2 localDataSource = GlobalApplication.fragmentConfig;
            // This instance, built with 0, is the shared repository; the second instance below,
            // built with 1 and the application, wraps it as the factory handed to
            // ViewModelProvider.
            MultiCallbackFactory repository = new MultiCallbackFactory(0);
            repository.target = remote;
            repository.data = localDataSource;
            GlobalApplication.incidentRepository = repository;
        }
        MultiCallbackFactory data = GlobalApplication.incidentRepository;
        MultiCallbackFactory factory = new MultiCallbackFactory(application, 1, data);
        // ViewModelProvider scoped to this fragment returns an already stored ScreenViewModel if
        // there is one, so the factory only builds a new one when none exists yet.
        viewModel = (ScreenViewModel) new ViewModelProvider(IncidentFragment.this, factory).get(ScreenViewModel.class);
        viewModel.loadingState.observe(IncidentFragment.this, new IncidentFragmentCallback(IncidentFragment.this));
        viewModel.errorState.observe(IncidentFragment.this, new w_2(6, IncidentFragment.this));
        setupForm();
    }


    /**
     * Acts only on a focused field, so onPause can pass all three fields and only the one being
     * edited loses its keyboard.
     */
    public final void hideKeyboard(TextInputEditText editText) {
        if (editText.isFocused()) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Runs from initView and again on event id 1, so each branch sets the visibility of both
     * containers instead of relying on their earlier state.
     */
    public final void setupForm() {
        d_2.D(btnSend, true);
        d_2.F(fragmentTitle);
        ((MainActivity) getActivity()).hideBottomBarIfVisible();

        Object config = ((f0_2) viewModel.repository.data).e;
        // The value stored under MODULES_ORGANIZATION, its issues config and that config's type
        // must all be non-null, or the chained calls below throw.
        ModulesOrganization modules = (ModulesOrganization) com.orhanobut.hawk.Hawk.get("MODULES_ORGANIZATION");
        // Only the exact, case-sensitive string CUSTOM selects the HTML mode; any other type shows
        // the default form.
        if (modules.getIssuesConfig().getIssuesConfigType().equals("CUSTOM")) {
            String textincident = modules.getIssuesConfig().getIssuesText();
            customForm.setVisibility(View.VISIBLE);
            defaultForm.setVisibility(View.GONE);
            CharSequence sequence = Html.fromHtml(textincident);
            SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
            URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
            // Replace each link span with the app's own clickable span
            for (URLSpan span : urls) {
                // Start, end and flags are read before the URLSpan is removed, because a removed
                // span no longer reports a position. The new span reuses them, so a link that
                // covers characters 10 to 18 gets its replacement on exactly 10 to 18.
                int start = strBuilder.getSpanStart(span);
                int end = strBuilder.getSpanEnd(span);
                int flags = strBuilder.getSpanFlags(span);
                UrlSpanClickListener clickable = new UrlSpanClickListener(this, span);
                strBuilder.setSpan(clickable, start, end, flags);
                strBuilder.removeSpan(span);
            }
            customTextHtml.setText(strBuilder);
            // LinkMovementMethod makes the TextView pass taps to its clickable spans; without it
            // the replaced links would show but would not respond.
            customTextHtml.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            errorLocationText.setVisibility(View.GONE);
            errorTitleText.setVisibility(View.GONE);
            errorDescText.setVisibility(View.GONE);
            defaultForm.setVisibility(View.VISIBLE);
            customForm.setVisibility(View.GONE);
            // The send listener is attached only in default mode, the only mode that shows the
            // fields it validates.
            btnSend.setOnClickListener(new SendIncidentClickListener(this));
            titleLayout.setEditText(titulo);
            locationLayout.setEditText(location);
            descLayout.setEditText(desc);
        }

    }

    /**
     * Returns false and marks the field when its text is empty; otherwise it clears the mark and
     * returns true. Text made only of spaces counts as filled, because only isEmpty is checked.
     * The error gets an empty message plus the icon, so the visible wording comes from
     * errorTextView. The spoken announcement joins the label string and that wording with one
     * space.
     */
    public final boolean validateField(TextInputEditText field, TextView errorTextView, int fieldName, Drawable iconError) {
        boolean isValid = true;
        String fieldValue = field.getText().toString();
        if (fieldValue.isEmpty()) {
            field.setError("", iconError);
            errorTextView.setVisibility(View.VISIBLE);
            errorTextView.announceForAccessibility(getString(fieldName) + " " + errorTextView.getText());
            isValid = false;
        } else {
            field.setError(null);
            errorTextView.setVisibility(View.GONE);
        }
        return isValid;
    }

    @Override
    public final void onPause() {
        super.onPause();
        hideKeyboard(location);
        hideKeyboard(titulo);
        hideKeyboard(desc);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Sends a focus accessibility event from the wrapper view on every resume, including
        // returns from other screens.
        mView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    @Override
    public final void onEventReceive(ActionEvent event) {
        if (event.id == 1) // Setup Incident form fields
            setupForm();
    }
}
