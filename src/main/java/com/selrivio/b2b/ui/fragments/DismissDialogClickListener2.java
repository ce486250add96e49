/*
 * Click listener that dismisses the given dialog. Both actionType branches do exactly the same
 * thing, so the type passed in has no effect on behaviour.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissDialogClickListener2 implements View.OnClickListener {

    public final int actionType;
    public final AlertDialog dialog;

    @Override
    public void onClick(View view) {
        switch (this.actionType) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }

    public DismissDialogClickListener2(AlertDialog alertDialog, int i) {
        this.actionType = i;
        this.dialog = alertDialog;
    }
}
