/*
 * Restores the booking screen after a new free-resource list arrives. It clears the selection,
 * reloads the resources, refreshes the views and switches random selection off, in that order.
 */
package com.selrivio.b2b.ui.fragments.supervisedbookings.ui;

public final class ResetBookingStateRunnable implements Runnable {
    public final SupervisedBookingFragmentParent parent;

    public ResetBookingStateRunnable(SupervisedBookingFragmentParent f) {
        parent = f;
    }

    @Override
    public final void run() {
        parent.clearAutoSelection();
        parent.refreshView();
        parent.resetSelectionUi();
        parent.switchSelectRandomResources.setChecked(false);
    }
}
