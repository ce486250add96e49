/*
 * Click listener that closes the resource info dialog of an InfoSupervisedBookingFragment; that
 * dialog field must be set before any click arrives.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final InfoSupervisedBookingFragment fragment;

    public DismissDialogClickListener(InfoSupervisedBookingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.resourceInfoDialog.dismiss();
    }
}
