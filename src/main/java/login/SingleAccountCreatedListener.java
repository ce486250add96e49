/*
 * Receives the result of creating a single-account MSAL client and passes it into LoginViewModel.
 * A created client is stored on the view model and handed to appLive. A creation failure is handed
 * to errorLive.
 */
package login;

import android.os.Bundle;

import com.microsoft.identity.client.IPublicClientApplication;
import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;

public final class SingleAccountCreatedListener implements IPublicClientApplication.ISingleAccountApplicationCreatedListener {
    public final LoginViewModel viewModel;
    public final int mode;
    public final String source;

    public SingleAccountCreatedListener(LoginViewModel loginViewModel, int mode, String source) {
        this.viewModel = loginViewModel;
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final void onCreated(ISingleAccountPublicClientApplication application) {
        LoginViewModel loginViewModel = this.viewModel;
        // Storing the client here is what lets LoginViewModel.signOut take the MSAL path; until
        // then msalClient stays null.
        loginViewModel.msalClient = application;
        loginViewModel.appLive.setValue(application);
    }

    @Override
    public final void onError(MsalException msalException) {
        LoginViewModel loginViewModel = this.viewModel;
        loginViewModel.errorLive.setValue(msalException);
        // Only mode 4 also logs the error, as an MSAL event holding source followed by the error
        // code and message.
        if (this.mode == 4) {
            Bundle bundle = new Bundle();
            bundle.putString("error", this.source + " " + msalException.getErrorCode() + msalException.getMessage());
            loginViewModel.session.f().logEvent("MSAL", bundle);
        }
    }
}
