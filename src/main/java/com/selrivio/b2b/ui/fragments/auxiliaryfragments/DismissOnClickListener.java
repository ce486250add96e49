/*
 * Dialog button handler that dismisses the dialog whichever button was pressed, ignoring which.
 */
package com.selrivio.b2b.ui.fragments.auxiliaryfragments;

import android.content.DialogInterface;

public final class DismissOnClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
