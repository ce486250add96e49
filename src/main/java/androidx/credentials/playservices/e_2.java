/*
 * Observes LoginViewModel.errorLive for LoginSocialAccountActivity: an MSAL failure (creating the
 * single-account client or signing in) goes to handleMsalException, an ErrorDialogConfig (an
 * Outlook configuration id the app does not know) is shown as it is, an error reply of the token
 * login goes to onErrorResponse, and a token login that got no reply shows the generic error.
 */
package androidx.credentials.playservices;

import androidx.lifecycle.Observer;

import com.microsoft.identity.client.exception.MsalException;
import com.selrivio.b2b.application.login.sociallogin.ui.LoginSocialAccountActivity;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;

import retrofit2.Response;

public final class e_2 implements Observer {
    public final LoginSocialAccountActivity activity;

    public e_2(LoginSocialAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        if (value instanceof MsalException) {
            this.activity.handleMsalException((MsalException) value);
        } else if (value instanceof ErrorDialogConfig) {
            this.activity.showErrorDialog((ErrorDialogConfig) value);
        } else if (value instanceof Response) {
            this.activity.onErrorResponse((Response) value);
        } else if (value instanceof Throwable) {
            this.activity.showDefaultError();
        }
    }
}
