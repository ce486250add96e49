/*
 * A dialog button listener that does nothing, for buttons that only need to close the dialog.
 */
package com.selrivio.b2b.ui.adapters;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i10) {
    }
}
