/*
 * Dismisses the dialog whichever button was pressed, ignoring the which value, and prints any
 * exception thrown by dismiss instead of letting it propagate.
 */
package com.selrivio.b2b.ui.fragments;

import android.content.DialogInterface;

public final class DialogDismissListener2 implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
