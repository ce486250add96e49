/*
 * Handles taps on the first-login button. If the trimmed e-mail fails validation, only the error
 * text is shown. Otherwise it hides that text, drops focus and the soft keyboard, and puts a newly
 * created API service into the view model repository's ApiServiceHolder. It then enqueues
 * checkEndPoint for the e-mail's domain, with a PageSource callback bound to the view model.
 * EndpointCheckObserver later reads that same holder for getAuthType, so the follow-up call goes
 * through the service built here.
 */
package com.selrivio.b2b.application.login.firstlogin.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.f0_2;

import app.auth2.FirstLoginViewModel;
import app.calendar.PageSource;
import app.dispatch.ApiClientFactory;
import app.util.BookingUtils;

import api.client.RetrofitHolder;

import api.ApiServiceHolder;

import com.selrivio.b2b.data.models.checkendpoint.RequestEndPoint;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.google.android.gms.internal.measurement.b0_2;

public final class FirstLoginEmailClickListener extends BaseClickListener {
    public final FirstLoginActivity activity;

    public FirstLoginEmailClickListener(FirstLoginActivity firstLoginActivity) {
        this.activity = firstLoginActivity;
    }

    @Override // com.selrivio.b2b.ui.auxiliary.BaseClickListener
    public final void performAction(View view) {
        // The text is trimmed before validation and before the domain is cut from it, so
        // surrounding spaces never reach the domain.
        String email = this.activity.emailuser.getText().toString().trim();
        this.activity.loginViewModel.dependencies.getClass();
        if (BookingUtils.isValidEmail(email)) {
            this.activity.txtErrorEmail.setVisibility(8);
            this.activity.loginViewModel.dependencies.getClass();
            // The shared static client reference is cleared before a fresh service is created
            // further down.
            RetrofitHolder.retrofit = null;
            this.activity.ipserver.getText().toString().getClass();
            View currentFocus = this.activity.getCurrentFocus();
            // getCurrentFocus returns null when nothing has focus; the keyboard is hidden only
            // through the focused view's window token.
            if (currentFocus != null) {
                currentFocus.clearFocus();
                ((InputMethodManager) this.activity.getSystemService("input_method"))
                        .hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
            FirstLoginViewModel viewModel = this.activity.loginViewModel;
            viewModel.loading.setValue(Boolean.TRUE);
            b0_2 repository = viewModel.dependencies;
            f0_2 host = (f0_2) repository.d;
            ApiServiceHolder serviceHolder = (ApiServiceHolder) repository.e;
            Object hostState = host.e;
            com.orhanobut.hawk.Hawk.deleteAll();
            // Replacing the holder's service means every later call through this holder, including
            // the auth-type request, uses this new instance.
            serviceHolder.service = ApiClientFactory.create();
            RequestEndPoint point = new RequestEndPoint();
            // The endpoint is looked up by the domain part of the e-mail address
            point.setDomain(email.substring(email.indexOf("@") + 1));
            serviceHolder.service.getAuthEndpoint("ANDROID/3.11.7", point).enqueue(new PageSource(4, viewModel));
            return;
        }
        // Reached only when validation fails: no request is sent and keyboard and focus stay as
        // they were.
        this.activity.txtErrorEmail.setVisibility(0);
    }
}
