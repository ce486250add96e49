/*
 * Click listener that closes a CustomErrorDialogFragment; whichever kind it was built with, a
 * click dismisses the held dialog fragment.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CustomErrorDialogFragment;

public final class ErrorDialogDismissListener implements View.OnClickListener {

    public final int kind;
    public final CustomErrorDialogFragment fragment;

    public ErrorDialogDismissListener(CustomErrorDialogFragment customErrorDialogFragment, int i4) {
        this.kind = i4;
        this.fragment = customErrorDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i4 = this.kind;
        CustomErrorDialogFragment customErrorDialogFragment = this.fragment;
        // Both branches call dismiss(), so kind 0 and any other value behave the same; a new kind
        // needs its own case here.
        switch (i4) {
            case 0:
                customErrorDialogFragment.dismiss();
                return;
            default:
                customErrorDialogFragment.dismiss();
                return;
        }
    }
}
