/*
 * Ends a pending update: on ACTION_UP or ACTION_CANCEL, and only while the fragment's
 * updatePending flag is set, the flag is cleared. Returning false in every case lets the view
 * still handle the touch itself, including its long press.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.MotionEvent;
import android.view.View;

public final class AttendeeDecrementTouchListener implements View.OnTouchListener {
    public final BookingFragment bookingFragment;

    public AttendeeDecrementTouchListener(BookingFragment bookingFragment) {
        this.bookingFragment = bookingFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if ((motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) && this.bookingFragment.updatePending) {
            BookingFragment bookingFragment = this.bookingFragment;
            bookingFragment.updatePending = false;
        }
        return false;
    }
}
