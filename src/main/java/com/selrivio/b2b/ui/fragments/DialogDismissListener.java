/*
 * Dismisses a dialog on click: kind 0 casts the target to CustomErrorDialogFragment and any other
 * kind to AlertDialog, so a mismatched target throws ClassCastException when clicked.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CustomErrorDialogFragment;

public final class DialogDismissListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogDismissListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((CustomErrorDialogFragment) this.target).dismiss();
                return;
            default:
                ((AlertDialog) this.target).dismiss();
                return;
        }
    }
}
