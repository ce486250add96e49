/*
 * Handles a tap on the incident form's send button. It hides the keyboard, validates location,
 * title and description through IncidentFragment.validateField, and only when all three are filled
 * builds an Incident and submits it. Submission sets loadingState to true, then enqueues a
 * reportIssue call on the BookingApi held by the view model's remote data source, with a callback
 * built around the view model.
 */
package com.selrivio.b2b.application.incident.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.v_2;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.application.incident.domain.models.Incident;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.orhanobut.hawk.Hawk;

import app.holder2.ResourceHolder;

import androidx.core.content.ContextCompat;

import retrofit2.Call;

import app.viewmodel.ScreenViewModel;

public final class SendIncidentClickListener extends BaseClickListener {

    public final IncidentFragment fragment;

    public SendIncidentClickListener(IncidentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void performAction(View view) {
        IncidentFragment fragment3 = this.fragment;
        InputMethodManager imm = (InputMethodManager) fragment3.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(fragment3.mView.getWindowToken(), 0);
        // TextView.setError draws the icon using its bounds, so the bounds are set to its
        // intrinsic size first; without them the icon would not appear.
        Drawable iconError = ContextCompat.getDrawable(fragment3.getContext(), R.drawable.ic_icono_error_rojo);
        iconError.setBounds(0, 0, iconError.getIntrinsicWidth(), iconError.getIntrinsicHeight());
        // &= keeps evaluating after a failure, so all three fields are checked and every empty one
        // shows its error at once; for example, with location and description both empty, both are
        // marked.
        boolean fieldsValidated = fragment3.validateField(fragment3.location, fragment3.errorLocationText, R.string.titulolocalizacion, iconError);
        fieldsValidated &= fragment3.validateField(fragment3.titulo, fragment3.errorTitleText, R.string.titulo, iconError);
        fieldsValidated &= fragment3.validateField(fragment3.desc, fragment3.errorDescText, R.string.titulodescripcion, iconError);
        if (!fieldsValidated)
            return;
        ScreenViewModel viewModel = fragment3.viewModel;
        String location = fragment3.location.getText().toString();
        String title = fragment3.titulo.getText().toString();
        String desc = fragment3.desc.getText().toString();
        Boolean isLoading = true;
        viewModel.loadingState.setValue(isLoading);
        Incident model = new Incident();
        model.setLocation(location);
        model.setSubject(title);
        model.setContent(desc);
        ResourceHolder local = (ResourceHolder) viewModel.repository.target;

        // The stored AUTHTOKEN must be non-null; its token is sent with a Bearer prefix as the
        // authorization value.
        AuthToken token = (AuthToken) Hawk.get("AUTHTOKEN");
        String authToken = "Bearer " + token.getToken();
        String url = "ANDROID/3.11.7";
        Call call = local.wrapped.reportIssue(authToken, url, model);
        v_2 callback = new v_2(3, viewModel);
        call.enqueue(callback);
    }
}
