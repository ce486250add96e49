/*
 * Closes a dialog when run: the "Google Play services is updating" dialog that ActivityStateHolder
 * mode 4 shows, once PackageAddedReceiver sees the update finished. owner is who showed it.
 */
package com.selrivio.b2b.ui.auxiliary;

import android.app.Dialog;

public final class DialogDismissCallback implements Runnable {

    public final Object owner;
    public final Dialog dialog;

    public DialogDismissCallback(Object owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
