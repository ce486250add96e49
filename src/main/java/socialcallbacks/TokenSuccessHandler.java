/*
 * Runs once the backend accepted a social sign-in token and GoogleTokenCallback stored the
 * session's AUTHTOKEN: opens MainActivity and closes the login screen, so Back does not return to
 * it. The kind is the one the caller passes.
 */
package socialcallbacks;

import android.content.Intent;

import com.selrivio.b2b.application.login.sociallogin.ui.LoginSocialAccountActivity;
import com.selrivio.b2b.ui.activities.MainActivity;

public final class TokenSuccessHandler implements Runnable {
    public final LoginSocialAccountActivity activity;
    public final int kind;

    public TokenSuccessHandler(LoginSocialAccountActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        Intent intent = new Intent(this.activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
