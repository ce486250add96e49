/*
 * Receives the outcome of an MSAL sign-in for one email on behalf of a FirstLoginViewModel. Cancel
 * and error both end loading, and an error also goes to loginErrorLiveData. Success sends the
 * access token to the backend login call, whose reply MultiCallbackFactory handles.
 */
package app.auth2;

import api.ApiServiceHolder;
import app.auth.MultiCallbackFactory;
import app.util.BookingUtils;
import app.util.LogLevel;

import android.os.Bundle;
import android.util.Log;

import com.microsoft.identity.client.AuthenticationCallback;
import com.microsoft.identity.client.IAuthenticationResult;
import com.microsoft.identity.client.exception.MsalException;

public final class MsalAuthCallback implements AuthenticationCallback {

    public final String email;

    public final FirstLoginViewModel viewModel;

    public MsalAuthCallback(FirstLoginViewModel viewModel, String email) {
        this.viewModel = viewModel;
        this.email = email;
    }

    @Override
    public final void onCancel() {
        this.viewModel.loading.setValue(Boolean.FALSE);
    }

    @Override
    public final void onError(MsalException exception) {
        this.viewModel.loading.setValue(Boolean.FALSE);
        // The bug report is best effort: if sending it throws, the same error text is passed to
        // logEvent under "MSAL" instead, and the exception is published either way.
        try {
            BookingUtils.sendBugReport(((ApiServiceHolder) this.viewModel.dependencies.e).service, this.email, "MSAL", "FirstLoginActivity01 " + exception.getErrorCode() + exception.getMessage().toString(), LogLevel.ERROR.getTipo());
        } catch (Exception e) {
            Bundle bundle = new Bundle();
            bundle.putString("error", "FirstLoginActivity01 " + exception.getErrorCode() + exception.getMessage());
            this.viewModel.dependencies.f().logEvent("MSAL", bundle);
        }
        this.viewModel.loginErrorLiveData.setValue(exception);
    }

    @Override
    public final void onSuccess(IAuthenticationResult result) {
        // loading is set to true because the token login request still has to finish; exceptions
        // while starting that request are only printed.
        this.viewModel.loading.setValue(Boolean.TRUE);
        this.viewModel.loginErrorLiveData.setValue(null);
        Log.i("FirstLoginViewModel", result.toString());
        try {
            String accessToken = result.getAccessToken();
            ((ApiServiceHolder) this.viewModel.dependencies.e).service.validateOutlookUser(accessToken, "ANDROID/3.11.7").enqueue(new MultiCallbackFactory(this.viewModel, this.email));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
