/*
 * Dialog button listener whose behaviour is fixed at construction by buttonIndex.
 */
package com.selrivio.b2b.ui.fragments;

import android.content.DialogInterface;

public final class DismissDialogClickListener3 implements DialogInterface.OnClickListener{
    public final int buttonIndex;
    public DismissDialogClickListener3(int buttonIndex) {
        this.buttonIndex = buttonIndex;
    }    private final void onButtonClick(DialogInterface dialog, int which) {
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only buttonIndex 0 dismisses the dialog. Any other value makes the click a no-op
        // whichever button was pressed, since the which argument is ignored.
        switch (buttonIndex) {
            case 0:
                dialog.dismiss();
                break;
            default:
                break;
        }
    }
}
