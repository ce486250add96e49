/*
 * Relays the outcome of an MSAL sign-in to a SocialLoginAuthCallback after updating
 * LoginViewModel. Every outcome first sets loading to false, so loading is cleared whether the
 * sign-in is cancelled, fails or succeeds.
 */
package login;

import com.selrivio.b2b.application.login.sociallogin.ui.SocialLoginAuthCallback;
import com.microsoft.identity.client.AuthenticationCallback;
import com.microsoft.identity.client.IAuthenticationResult;
import com.microsoft.identity.client.exception.MsalException;

public final class MsalAuthCallback implements AuthenticationCallback {
    public final LoginViewModel viewModel;
    public final SocialLoginAuthCallback callback;

    public MsalAuthCallback(LoginViewModel loginViewModel, SocialLoginAuthCallback socialLoginAuthCallback) {
        this.viewModel = loginViewModel;
        this.callback = socialLoginAuthCallback;
    }

    @Override
    public final void onCancel() {
        this.viewModel.loading.setValue(Boolean.FALSE);
        this.callback.onCancel();
    }

    @Override
    public final void onError(MsalException msalException) {
        LoginViewModel loginViewModel = this.viewModel;
        loginViewModel.loading.setValue(Boolean.FALSE);
        // Only errors reach errorLive; a cancellation is passed on without being recorded as an
        // error.
        loginViewModel.errorLive.setValue(msalException);
        this.callback.onError(msalException);
    }

    @Override
    public final void onSuccess(IAuthenticationResult authenticationResult) {
        this.viewModel.loading.setValue(Boolean.FALSE);
        this.callback.onSuccess(authenticationResult);
    }
}
