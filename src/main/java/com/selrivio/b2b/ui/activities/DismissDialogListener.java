/*
 * Click listener that closes the reset-password screen's alert dialog, whatever button was pressed
 * and whichever dialog it was called with.
 */
package com.selrivio.b2b.ui.activities;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final ResetPasswordActivity activity;
    public final JsonContext owner;

    public DismissDialogListener(ResetPasswordActivity parent, JsonContext obj) {
        activity = parent;
        owner = obj;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.alertDialog.dismiss();
    }
}
