/*
 * Handles a tap on the native login button by hiding the keyboard, checking that the email field
 * has text, and then sending the email and password to the login service. The activity supplies
 * the input fields and the button. The view model supplies the loading value and the repository's
 * remote source. The response returns through a callback built from the view model and the email.
 */
package com.selrivio.b2b.application.login.nativelogin.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import api.ApiServiceHolder;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.login.nativelogin.domain.models.request.LoginUser;
import com.selrivio.b2b.data.models.authtype.AuthTypeRequest;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.google.android.gms.internal.measurement.b0_2;

import nativelogin.NativeLoginViewModel;

public final class LoginClickListener extends BaseClickListener {

    public final LoginActivity activity;

    public LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void performAction(final View view) {
        LoginActivity loginActivity = activity;
        // getCurrentFocus gives null when no view holds focus; hiding the keyboard needs a focused
        // view's window token, so this step runs only when one exists.
        View focusedView = loginActivity.getCurrentFocus();
        if (focusedView != null) {
            focusedView.clearFocus();
            InputMethodManager imm = (InputMethodManager) loginActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }

        // Empty text shows the invalid-email error and sends nothing; text of only spaces is not
        // empty here, so it passes this check.
        if (loginActivity.emailuser.getText().toString().isEmpty()) {
            loginActivity.emailuser.setError(loginActivity.getResources().getString(R.string.emailnovalido));
        } else {
            loginActivity.emailuser.setError(null);
            // The button is disabled before the request, so a second tap cannot start another
            // login while this one is pending.
            loginActivity._loginButton.setEnabled(false);
            String email = loginActivity.emailuser.getText().toString();
            String password = loginActivity._passwordText.getText().toString();
            NativeLoginViewModel viewModel = loginActivity.viewModel;
            viewModel.loading.setValue(Boolean.TRUE);
            LoginUser loginUser = new LoginUser(email, password);
            new AuthTypeRequest().setEmail(email);
            ApiServiceHolder apiServiceHolder = (ApiServiceHolder) viewModel.repository.e;

            String appVersion = "ANDROID/3.11.7";

            apiServiceHolder.service.login(appVersion, loginUser).enqueue(new b0_2(viewModel, email));
        }
    }
}
