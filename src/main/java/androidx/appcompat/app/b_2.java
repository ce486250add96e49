/*
 * Runnable whose kind, given at construction, picks what it does for its target. Kind 3: the
 * backend refused (403) the social sign-in of LoginSocialAccountActivity, run by
 * login.GoogleTokenCallback as onForbidden; the forbidden message is shown and the user stays on
 * the login screen.
 */
package androidx.appcompat.app;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.login.sociallogin.ui.LoginSocialAccountActivity;

public final class b_2 implements Runnable {
    public final int kind;
    public final Object target;

    public b_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 3:
                LoginSocialAccountActivity activity = (LoginSocialAccountActivity) this.target;
                activity.showError(activity.getString(R.string.error_description_403), "");
                return;
            case 2:
                // The sign-out started from the generic error dialog (NavigationClickListener kind
                // 4) failed: the progress view is hidden, as after a sign-out.
                ((LoginSocialAccountActivity) this.target).showProgress(false);
                return;
        }
    }
}
