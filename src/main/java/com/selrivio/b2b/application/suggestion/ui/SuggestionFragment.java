/*
 * Hosts the suggestion form. initView builds a BookingViewModel through a ViewModelProvider, caps
 * the title at 255 and the description at 400 characters, hides both error texts and wires the
 * send button to SuggestionSendClickListener. The listener reads this fragment's bound fields and
 * viewModel directly to validate and send. The fragment observes sendLoading and sendResult,
 * handing their updates to SuggestionFragmentCallback and ViewDispatcher. The EditVehicleCallback
 * in the static GlobalApplication.eventHandler is created only when it is still null, and every
 * later initView call reuses it.
 */
package com.selrivio.b2b.application.suggestion.ui;

import android.app.Application;
import android.os.Bundle;
import android.support.v4.media.session.d_2;
import android.text.InputFilter;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import app.calendar.ViewDispatcher;
import app.dispatch.ApiClientFactory;
import app.holder.ActionEvent;
import app.holder2.ResourceHolder;
import app.concurrency.EditVehicleCallback;
import api.client.BookingApi;
import dispatch.ActionDispatcher;
import booking.BookingViewModel;

import butterknife.BindView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.auxiliary.CustomTextInputLayout;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.SuggestionFragmentCallback;
import com.google.android.material.textfield.TextInputEditText;

import base.BaseFragment;

/**
 * SuggestionFragment - Screen for submitting suggestions or feedback.
 * 
 * Features:
 * - Form with title and description fields
 * - Input validation with error messages
 * - Loading state during submission
 * 
 * Form Validation:
 * - Title: Required, max 255 characters
 * - Description: Required, max 400 characters
 */
public class SuggestionFragment extends BaseFragment {

    // View for accessibility announcements
    @BindView(R.id.wrapper)
    View mView;
    // Input fields for suggestion content
    @BindView(R.id.suggestion_title_text)
    TextInputEditText titulo;
    @BindView(R.id.suggestion_description_text)
    TextInputEditText desc;
    // Send button
    @BindView(R.id.btnSend)
    Button btnSend;
    // Error display texts
    @BindView(R.id.suggestion_error_title_text)
    TextView errorTitleText;
    @BindView(R.id.suggestion_error_desc_text)
    TextView errorDescText;
    // Toolbar elements
    @BindView(R.id.booking_fragment_toolbar)
    Toolbar toolbar;
    @BindView(R.id.booking_fragment_title)
    TextView fragmentTitle;
    // Custom input layouts for styling
    @BindView(R.id.suggestion_title_layout)
    CustomTextInputLayout titleLayout;
    @BindView(R.id.suggestion_description_layout)
    CustomTextInputLayout descLayout;

    // ViewModel for API communication
    public BookingViewModel viewModel;

    /**
     * The event's content is ignored; any event hides the bottom bar. The cast requires the host
     * activity to be a MainActivity, or it throws ClassCastException.
     */
    @Override
    public final void onEventReceive(ActionEvent event) {
        // Hide bottom nav when on this screen
        ((MainActivity) getActivity()).hideBottomBarIfVisible();

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Requesting focus for the wrapper on every resume moves accessibility focus back to the
        // form, for example after returning from another screen.
        mView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    /**
     * getLayoutId:
     *
     * @return the layout resource of this screen
     **/
    @Override
    public final int getLayoutId() {
        // SuggestionFragment_ViewBinding binds its fields to views in this layout.
        return R.layout.fragment_suggestion;
    }

    /**
     * initView:
     * @param savedInstanceState method that describes what to do when the screen appears
     **/
    @Override
    public final void initView(Bundle savedInstanceState) {
        // The Application is passed to the factory below so the ViewModel it builds can hold an
        // application context.
        Application application = requireActivity().getApplication();
        // The handler is static and shared, so it is built once per process; if another screen
        // already set it, that instance is used here too.
        if (GlobalApplication.eventHandler == null) {
            BookingApi bookingApi = ApiClientFactory.create();
            ResourceHolder resourceHolder = new ResourceHolder(bookingApi);
            // SuggestionSendClickListener later reads the handler's holder back and casts it to
            // ResourceHolder, so this holder type must be kept.
            GlobalApplication.eventHandler = new EditVehicleCallback(17, resourceHolder);
        }

        ActionDispatcher viewModelFactory = new ActionDispatcher(application, GlobalApplication.eventHandler, 10, false);
        ViewModelProvider viewModelProvider = new ViewModelProvider(this, viewModelFactory);

        // ViewModelProvider returns the same BookingViewModel for this fragment across
        // configuration changes, so a send in progress survives a rotation.
        viewModel = viewModelProvider.get(BookingViewModel.class);

        // add the filters for the length
        titulo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(255)});
        // setFilters replaces any filters set in XML. LengthFilter truncates input, so pasting 500
        // characters keeps only the first 400.
        desc.setFilters(new InputFilter[]{new InputFilter.LengthFilter(400)});
        // set button and title styles
        d_2.D(btnSend,true);
        d_2.F(fragmentTitle);
        // set the textinputlayout and edittext
        titleLayout.setEditText(titulo);
        descLayout.setEditText(desc);

        // hide error
        errorDescText.setVisibility(View.GONE);
        // Both errors start hidden; only the send listener shows them, and it hides them again
        // once the field is filled.
        errorTitleText.setVisibility(View.GONE);


        //------------------ BookingViewModel ------------------------
        // -- LOADING --
        viewModel.sendLoading.observe(this, new SuggestionFragmentCallback(this));

        //-- RESULT ---
        viewModel.sendResult.observe(this, new ViewDispatcher(15, this));
        //---------------- END BookingViewModel----------------------

        // hide bottom bar
        ((MainActivity) getActivity()).hideBottomBarIfVisible();

        // set listener for button
        btnSend.setOnClickListener(new SuggestionSendClickListener(this));


    }

}
