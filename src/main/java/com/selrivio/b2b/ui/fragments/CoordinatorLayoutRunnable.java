/*
 * Shows a snackbar on the given coordinator layout from the UI thread. Kind 1 follows a space
 * booked through SpaceBookingCallback and shows the space-booked message.
 */
package com.selrivio.b2b.ui.fragments;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;

public final class CoordinatorLayoutRunnable implements Runnable {
    public final Object owner;
    public final CoordinatorLayout coordinatorLayout;
    public final int kind;

    public CoordinatorLayoutRunnable(Object owner, CoordinatorLayout coordinatorLayout, int kind) {
        this.owner = owner;
        this.coordinatorLayout = coordinatorLayout;
        this.kind = kind;
    }

    @Override
    public final void run() {
        SpaceBookingCallback callback = (SpaceBookingCallback) owner;
        GlobalApplication.showSnackbar(coordinatorLayout, callback.fragment.getResources().getString(R.string.snack_space_booked));
    }
}
