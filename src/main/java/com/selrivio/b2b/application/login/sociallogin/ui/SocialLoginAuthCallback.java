/*
 * Handles the outcome of an MSAL sign-in for the social login activity. On success it takes the
 * typed email and the MSAL access token, sets the activity view model's loading state and enqueues
 * the backend Microsoft login call. The reply goes to a u_2 built from the view model and that
 * email. Errors and cancels turn the activity's progress off, and errors are also logged and
 * handed to the activity.
 */
package com.selrivio.b2b.application.login.sociallogin.ui;

import android.util.Log;

import androidx.emoji2.text.u_2;

import api.ApiServiceHolder;

import com.microsoft.identity.client.AuthenticationCallback;
import com.microsoft.identity.client.IAuthenticationResult;
import com.microsoft.identity.client.exception.MsalException;

import app.util.LogLevel;

import login.LoginViewModel;

public final class SocialLoginAuthCallback implements AuthenticationCallback {

    public final LoginSocialAccountActivity activity;

    public SocialLoginAuthCallback(LoginSocialAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(IAuthenticationResult authenticationResult) {

        Log.i("LoginSocialActivity", authenticationResult.toString());

        try{

            LoginViewModel viewModel = activity.viewModel;
            String user = activity.emailuser.getText().toString();
            String accessToken = authenticationResult.getAccessToken();
            // Flag the login as in progress and send the Microsoft token to the backend
            viewModel.loading.setValue(Boolean.TRUE);
            ((ApiServiceHolder) viewModel.session.e).service.validateOutlookUser(accessToken, "ANDROID/3.11.7").enqueue(new u_2(viewModel, user, 8, false));

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onError(MsalException e) {
        activity.showProgress(false);

        // Logging is wrapped on its own, so a failure there still lets handleMsalException run
        // below.
        try{
            activity.trackEvent(activity.emailuser.getText().toString(), "MSAL", "LoginOutlookActivity04" + " - " + e.getErrorCode(), LogLevel.ERROR.getTipo());

        }catch (Exception e1){

        }

        activity.handleMsalException(e);
    }

    @Override
    public void onCancel() {
        activity.showProgress(false);
    }

}
