/*
 * Reacts to a dialog closing in one of two ways, picked by mode: mode 0 tidies up
 * MyVehiclesFragment, and any other mode finishes the FirstLoginActivity held by an
 * ActivityHolder.
 */
package com.selrivio.b2b.ui.fragments.myparking;

import android.content.DialogInterface;

import login.ActivityHolder;

import com.selrivio.b2b.application.login.firstlogin.ui.FirstLoginActivity;

/**
 * Listener class for dialog dismissal on {@link MyVehiclesFragment}. This is also used
 * to finish {@link FirstLoginActivity}.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final int mode;
    public final Object owner;

    @Override public final void onDismiss(DialogInterface dialog) {
        switch (mode) {
            case 0: {
                final MyVehiclesFragment fragment = (MyVehiclesFragment) owner;
                fragment.hideSoftInput();
                // Clearing activeDialog drops the fragment's reference to the dialog that just
                // closed.
                fragment.vehicleDialog = null;
                return;
            }
            default:
                // The owner must be an ActivityHolder whose activity is a FirstLoginActivity, or a
                // cast throws.
                FirstLoginActivity activity = (FirstLoginActivity) ((ActivityHolder) owner).activity;
                activity.finish();
        }
    }

    public DialogDismissListener(final int mode, final Object owner) {
        this.mode = mode;
        this.owner = owner;
    }
}
