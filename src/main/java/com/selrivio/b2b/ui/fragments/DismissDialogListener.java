/*
 * Dialog button listener that closes the dialog, whatever button index it receives.
 */
package com.selrivio.b2b.ui.fragments;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i9) {
        dialogInterface.dismiss();
    }
}
