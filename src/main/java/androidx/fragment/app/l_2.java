/*
 * Runnable whose kind, given at construction, picks what it does for its target with the data it
 * carries. Kind 1: shows an error dialog of LoginSocialAccountActivity; showErrorDialog posts it
 * to the UI thread when called from another thread.
 */
package androidx.fragment.app;

import com.selrivio.b2b.application.login.sociallogin.ui.LoginSocialAccountActivity;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;

public final class l_2 implements Runnable {
    public final Object target;
    public final int kind;
    public final Object data;

    public l_2(Object target, int kind, Object data) {
        this.target = target;
        this.kind = kind;
        this.data = data;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 1:
                ((LoginSocialAccountActivity) this.target).showErrorDialog((ErrorDialogConfig) this.data);
                return;
        }
    }
}
