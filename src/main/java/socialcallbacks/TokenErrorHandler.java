/*
 * Runs when the request that registers a social sign-in token fails before any reply (no
 * connection, timeout): shows the login screen's generic error dialog. The kind is the one the
 * caller passes.
 */
package socialcallbacks;

import com.selrivio.b2b.application.login.sociallogin.ui.LoginSocialAccountActivity;

public final class TokenErrorHandler implements Runnable {
    public final LoginSocialAccountActivity activity;
    public final int kind;

    public TokenErrorHandler(LoginSocialAccountActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.activity.showDefaultError();
    }
}
