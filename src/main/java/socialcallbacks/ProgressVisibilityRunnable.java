/*
 * Shows or hides the social login screen's progress view (login_progress, bound as mProgressView); posted to the UI thread by
 * LoginSocialAccountActivity.showProgress.
 */
package socialcallbacks;

import android.view.View;

import com.selrivio.b2b.R;

import com.selrivio.b2b.application.login.sociallogin.ui.LoginSocialAccountActivity;

public final class ProgressVisibilityRunnable implements Runnable {
    public final LoginSocialAccountActivity activity;
    public final boolean show;

    public ProgressVisibilityRunnable(LoginSocialAccountActivity activity, boolean show) {
        this.activity = activity;
        this.show = show;
    }

    @Override
    public void run() {
        this.activity.findViewById(R.id.login_progress).setVisibility(this.show ? View.VISIBLE : View.GONE);
    }
}
