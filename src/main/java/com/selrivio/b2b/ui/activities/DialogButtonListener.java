/*
 * Handles a dialog button by kind. Kind 0 dismisses the error dialog built by ErrorDialogRunnable
 * and logs out through that runnable's activity. Any other kind cancels the dialog and finishes
 * the splash screen. The button id is ignored, so every button takes the same action.
 */
package com.selrivio.b2b.ui.activities;

import android.content.DialogInterface;

import com.selrivio.b2b.application.splashscreen.ui.SplashScreenActivity;

/**
 * UI::View::Dialog::The dialog whose button was clicked will be passed into the method along with the ID of the button.
 *
 * Either dismisses the dialog and logs out, or cancels it and closes the splash screen.
 * dialog::DialogInterface.OnClickListener
 *
 */

public final class DialogButtonListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object target;

    public DialogButtonListener(final int kind, final Object self) {
        this.kind = kind;
        this.target = self;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int button) {
        switch (this.kind)
        {
            case 0:
                dialog.dismiss();
                ((ErrorDialogRunnable) this.target).activity.logout();
                break;
            default:
                dialog.cancel();
                ((SplashScreenActivity) target).finish();
        }
    }
}
