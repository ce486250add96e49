/*
 * Closes a MyVehiclesFragment dialog from a button, hiding the soft keyboard first so it does not
 * stay open over the fragment after the dialog is gone.
 */
package com.selrivio.b2b.ui.fragments.myparking;

import android.view.View;

import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.selrivio.b2b.ui.auxiliary.DialogHolder;

/**
 * Class Click Listener for dismissing a given {@link DialogHolder}
 */
public final class DismissDialogClickListener extends BaseClickListener {
    public final MyVehiclesFragment fragment;
    public final DialogHolder dialog;

    @Override public final void performAction(final View view) {
        fragment.hideSoftInput();
        // Dismisses the dialog captured at construction.
        dialog.dismiss();
    }

    public DismissDialogClickListener(final MyVehiclesFragment fragment, final DialogHolder dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }
}
