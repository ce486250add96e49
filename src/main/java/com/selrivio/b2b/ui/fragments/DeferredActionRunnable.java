/*
 * Runs one of three deferred UI actions, chosen by mode, and casts target to the type that mode
 * expects. Mode 0 works on an ItemHolder and is skipped while its owner is busy. Mode 1 steps a
 * BookingFragment's attendee count up or down and reposts itself on the fragment's handler. Any
 * other mode sets an InvitationResponseCallback's attendance button to the error colour.
 */
package com.selrivio.b2b.ui.fragments;

import android.os.Handler;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;

public final class DeferredActionRunnable implements Runnable {

    public final int mode;
    public final Object target;

    public DeferredActionRunnable(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ItemHolder viewHolder = (ItemHolder) this.target;

                if (!viewHolder.owner.isBusy) {
                    android.support.v4.media.session.d_2.g(viewHolder.content, true, 0);
                }
                return;
            case 1:
                BookingFragment fragment = (BookingFragment) this.target;

                Handler handler = fragment.handler;

                // Keeps stepping the value while the control is held, every 200 ms
                if (fragment.refreshPending && fragment.attendeeCount < GlobalApplication.getSupervisedBookingLowerBound(fragment.repeatDates.size() + 1)) {
                    BookingFragment.incrementAttendees(fragment);
                    // Reposting stops by itself once the pending flag is cleared or the count
                    // reaches its limit.
                    handler.postDelayed(
                            new DeferredActionRunnable(1, fragment),
                            200);
                } else if (fragment.updatePending && fragment.attendeeCount > 0) {
                    BookingFragment.decrementAttendees(fragment);
                    handler.postDelayed(
                            new DeferredActionRunnable(1, fragment),
                            200);
                }
                return;
            default:
                // Every mode other than 0 and 1 reaches this branch, so target must then be an
                // InvitationResponseCallback or the cast throws.
                InvitationResponseCallback callback = (InvitationResponseCallback) this.target;

                InfoBookingFragment fragment2 = callback.fragment;
                fragment2.setAttendanceButtonState(callback.button, true, fragment2.getResources().getColor(R.color.error));
                return;
        }
    }
}
