/*
 * Handles a tap on the suggestion send button. It hides the keyboard, checks that the fragment's
 * title and description are non-empty, and marks each empty field with an error icon, a visible
 * message and an accessibility announcement. If either check fails, it stops there. On success it
 * raises the viewModel's loading flag, builds a Suggestion from both fields and sends it through
 * the ResourceHolder's api with a bearer token read under "AUTHTOKEN". The response is handed to a
 * w_2 created with the viewModel, so the fragment's bound fields and viewModel must already be set
 * when the click arrives.
 */
package com.selrivio.b2b.application.suggestion.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.emoji2.text.w_2;

import app.concurrency.EditVehicleCallback;
import app.holder2.ResourceHolder;
import booking.BookingViewModel;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.application.suggestion.domain.models.Suggestion;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.orhanobut.hawk.Hawk;

/**
 * SuggestionSendClickListener - Click listener for suggestion form submission.
 * 
 * Validates and submits the suggestion form:
 * 
 * Validation:
 * - Checks both title and description are not empty
 * - Shows error messages with red icons for invalid inputs
 * - Announces errors for accessibility
 * 
 * API Call:
 * - Uses the stored auth token as bearer token
 * - Request body: a Suggestion with subject and content
 */
public final class SuggestionSendClickListener extends BaseClickListener {
    /**
     * fragment
     */
    public final SuggestionFragment fragment;

    /**
     * SuggestionSendClickListener
     *
     * @param fragment the fragment where the clicklistener belongs
     **/
    public SuggestionSendClickListener(SuggestionFragment fragment) {
        // The listener keeps the fragment only to reach its views, resources and viewModel at
        // click time.
        this.fragment = fragment;
    }

    /**
     * performAction:
     *
     * method to describe what to do when the button is clicked
     *
     * actually we don't use the view
     *
     * @param view the view that we clicked
     **/
    @Override
    public final void performAction(View view) {


        // Hide the soft keyboard
        InputMethodManager inputMethodManager = (InputMethodManager)
                fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden through the wrapper's window token, because the focused field may
        // be either edit text.
        inputMethodManager.hideSoftInputFromWindow(
                fragment.mView.getWindowToken(), 0);

        // Both fields are always checked, even when the first fails, so an empty form shows both
        // errors at once before the method returns.
        boolean check = true;

        // isEmpty tests only for zero length, so a title of three spaces passes as valid.
        String title = fragment.titulo.getText().toString();
        String description = fragment.desc.getText().toString();

        Drawable drawable = fragment.getResources().getDrawable(R.drawable.ic_icono_error_rojo);
        // setError with a Drawable draws it at its current bounds, so the bounds are set to the
        // icon's own size first.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

        if (title.isEmpty()) {
            // now change the error icon on the right
            fragment.titulo.setError("", drawable);

            // show the error message that orders the user to introduce a valid title
            fragment.errorTitleText.setVisibility(View.VISIBLE);
            // The announcement is the title label, a space and the error text, so a screen-reader
            // user hears which field failed.
            fragment.errorTitleText.announceForAccessibility(fragment.getResources().getString(R.string.titulo)+ " " + fragment.errorTitleText.getText());

            check = false;

        } else {
            // Clearing the error removes an icon left by an earlier failed attempt once the field
            // has been filled.
            fragment.titulo.setError(null);
            fragment.errorTitleText.setVisibility(View.GONE);
        }


        if (description.isEmpty()) {
            // now change the error icon on the right
            fragment.desc.setError("", drawable);
            fragment.errorDescText.setVisibility(View.VISIBLE);
            // The description error follows the same pattern as the title, using its own label
            // string.
            fragment.errorDescText.announceForAccessibility(fragment.getResources().getString(R.string.titulodescripcion)+ " " + fragment.errorDescText.getText());
            check = false;

        } else {
            fragment.desc.setError(null);
            fragment.errorDescText.setVisibility(View.GONE);
        }

        // A failed check stops here, before the loading flag is raised or any request is built.
        if (!check) {
            // se ha producido algún error no enviamos
            return;
        }

        BookingViewModel viewModel = fragment.viewModel;
        String subject = fragment.titulo.getText().toString();
        String content = fragment.desc.getText().toString();
        // show loading
        viewModel.sendLoading.setValue(Boolean.TRUE);
        // The handler comes from the viewModel, which the fragment built with
        // GlobalApplication.eventHandler.
        EditVehicleCallback eventHandler = viewModel.eventHandler;
        Suggestion suggestion = new Suggestion();
        suggestion.setSubject(subject);
        suggestion.setContent(content);
        // The cast holds when the handler was created by SuggestionFragment.initView, which wraps
        // a ResourceHolder.
        ResourceHolder resourceHolder = (ResourceHolder) eventHandler.holder;
        // A token is assumed to be stored here; if the read returns null, token.getToken() throws
        // NullPointerException.
        AuthToken token = (AuthToken) Hawk.get("AUTHTOKEN");
        // The header becomes "Bearer " followed by the token, for example "Bearer abc" for the
        // token "abc". performAction returns right after enqueue, and the outcome goes to the w_2
        // built with the viewModel.
        resourceHolder.wrapped.sendSuggestion("Bearer " + token.getToken(), "ANDROID/3.11.7", suggestion)
                .enqueue(new w_2(10, viewModel));


    }
}
