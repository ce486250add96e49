/*
 * Dialog button listener that ignores which button was pressed.
 */
package com.selrivio.b2b.ui.adapters;

import android.content.DialogInterface;

// Dismisses the dialog on click
public final class CheckoutDeclineClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
