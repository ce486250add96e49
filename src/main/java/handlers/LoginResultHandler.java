/*
 * Runs once LoginViewModel.signOut has signed the account out of Microsoft or Google, after the
 * accept button of LoginSocialAccountActivity's generic error dialog (NavigationClickListener kind
 * 4): the progress view is hidden and the screen waits for a new sign-in. The kind is the one the
 * caller passes.
 */
package handlers;

import com.selrivio.b2b.application.login.sociallogin.ui.LoginSocialAccountActivity;

public final class LoginResultHandler implements Runnable {
    public final LoginSocialAccountActivity activity;
    public final int kind;

    public LoginResultHandler(LoginSocialAccountActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.activity.showProgress(false);
    }
}
