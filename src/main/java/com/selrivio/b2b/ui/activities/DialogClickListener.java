/*
 * Type 0 expects an AccessDeniedDialogRunnable and logs out its activity, so the access denied
 * dialog's button always ends the session. Any other type expects a LoginSocialAccountActivity and
 * starts signIn again through its view model, with success and failure callbacks of type 0. The
 * which argument is never read.
 */
package com.selrivio.b2b.ui.activities;

import android.content.DialogInterface;

import com.selrivio.b2b.application.login.sociallogin.ui.LoginSocialAccountActivity;

/**
 * DialogInterface.OnClickListener that dispatches on the type to the object it holds.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int type;
    public final Object dep;

    public DialogClickListener(int type, Object dep) {
        this.type = type;
        this.dep = dep;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0: ((AccessDeniedDialogRunnable) dep).activity.logout(); break;
            default: { LoginSocialAccountActivity act = (LoginSocialAccountActivity) dep; act.viewModel.signOut(act, new handlers.LoginResultHandler(act, 0), new androidx.appcompat.app.b_2(2, act)); break; }
        }
    }
}
