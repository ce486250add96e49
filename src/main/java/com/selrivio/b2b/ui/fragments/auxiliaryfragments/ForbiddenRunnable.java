/*
 * Click handler that passes the click to the selection's adapter and then dismisses the dialog
 * fragment.
 */
package com.selrivio.b2b.ui.fragments.auxiliaryfragments;

import android.view.View;

import com.selrivio.b2b.ui.auxiliary.AdapterSelection;

public final class ForbiddenRunnable implements View.OnClickListener {
    public final CustomDialogFragment fragment;
    public final AdapterSelection selection;

    public ForbiddenRunnable(CustomDialogFragment fragment, AdapterSelection selection) {
        this.fragment = fragment;
        this.selection = selection;
    }

    @Override
    public final void onClick(View view) {
        AdapterSelection selection = this.selection;
        // The adapter runs first, while the dialog is still showing. If the adapter throws,
        // dismiss() is never reached and the dialog stays open.
        selection.adapter.onClick(view);
        this.fragment.dismiss();
    }
}
