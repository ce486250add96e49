/*
 * Runnables of the first-login screen, merged into one class; kind chooses what run does on the
 * target activity. Kind 2: the e-mail's Google account was not accepted (an answer other than 200,
 * 403 or no answer), so the Google error dialog says the account was not recognised.
 */
package androidx.fragment.app;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.login.firstlogin.ui.FirstLoginActivity;

public final class m_2 implements Runnable {
    public final int kind;
    public final Object target;

    public m_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 2:
            default: {
                FirstLoginActivity activity = (FirstLoginActivity) this.target;
                FirstLoginActivity.showGoogleErrorDialog(activity, activity.getString(R.string.googleidnoreconocida));
                break;
            }
        }
    }
}
