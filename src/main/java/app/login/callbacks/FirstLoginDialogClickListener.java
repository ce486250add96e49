/*
 * Dialog click listener that ignores which button was pressed and forwards every click to the held
 * first login activity's onDialogButtonClicked handler.
 */
package app.login.callbacks;

import android.content.DialogInterface;

import com.selrivio.b2b.application.login.firstlogin.ui.FirstLoginActivity;

public final class FirstLoginDialogClickListener implements DialogInterface.OnClickListener {
    public final FirstLoginActivity activity;

    public FirstLoginDialogClickListener(FirstLoginActivity firstLoginActivity) {
        this.activity = firstLoginActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.onDialogButtonClicked();
    }
}
