/*
 * Reacts to an Integer status posted for the endpoint check on the first-login screen. On 200 it
 * disables the login button and sets the view model's loading flag to TRUE. It then sends
 * getAuthType for the trimmed e-mail through the repository's ApiServiceHolder, whose service
 * FirstLoginEmailClickListener just rebuilt, with an ApiCallbackTask carrying the view model and
 * that e-mail. On 403 it hands an error bundle to the activity; null and all other codes are
 * ignored.
 */
package com.selrivio.b2b.application.login.firstlogin.ui;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import app.auth2.ApiCallbackTask;
import app.auth2.FirstLoginViewModel;

import api.ApiServiceHolder;

import com.selrivio.b2b.data.models.authtype.AuthTypeRequest;

public final class EndpointCheckObserver implements Observer {
    public final FirstLoginActivity activity;

    public EndpointCheckObserver(FirstLoginActivity firstLoginActivity) {
        this.activity = firstLoginActivity;
    }

    @Override
    public final void onChanged(Object value) {
        Integer num = (Integer) value;
        // Null and any code other than 200 or 403 leave the screen untouched.
        if (num != null) {
            if (num.intValue() == 200) {
                String emailUser = this.activity.getEmailInput().toString().trim();
                // The button is disabled before the auth-type request is queued so it cannot be
                // tapped again while that call is in flight.
                this.activity._loginButton.setEnabled(false);
                FirstLoginViewModel viewModel = this.activity.loginViewModel;
                viewModel.loading.setValue(Boolean.TRUE);
                AuthTypeRequest request = new AuthTypeRequest();
                request.setEmail(emailUser);
                ((ApiServiceHolder) viewModel.dependencies.e).service.getAuthDomains("ANDROID/3.11.7", request)
                        .enqueue(new ApiCallbackTask(viewModel, 0, emailUser));
            } else if (num.intValue() == 403) {
                Bundle env = new Bundle();
                env.putString("error", "mainactivity refreshToken onResponse 403");
                env.putString("message", "Error al comprobar el endpoint");
                // parseErrorBody gets no response, only the bundle with the fixed "error" and
                // "message" texts for this case.
                this.activity.parseErrorBody(null, env);
            }
        }
    }
}
