/*
 * Reloads the parent fragment's data on the calling thread, then posts an ActionRunnable in mode 2
 * to the UI thread. The holder's target must be a SupervisedBookingFragmentParent that still has
 * an activity.
 */
package com.selrivio.b2b.ui.fragments.supervisedbookings.ui;

import app.calendar.MultiCallback;

import actions.ActionRunnable;

public final class ParentRefreshRunnable implements Runnable {
    public final MultiCallback holder;

    public ParentRefreshRunnable(MultiCallback h) {
        holder = h;
    }

    @Override
    public final void run() {
        final SupervisedBookingFragmentParent parent = (SupervisedBookingFragmentParent) holder.target;
        new FloorOrButtonRunnable(0, parent).run();
        parent.getActivity().runOnUiThread(new Thread(new ActionRunnable(2, parent)));
    }
}
