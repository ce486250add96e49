/*
 * Clears BookingFragment's refreshPending flag when a touch gesture ends, and never consumes the
 * event.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.MotionEvent;
import android.view.View;

public final class BookingTouchListener implements View.OnTouchListener {
    public final BookingFragment fragment;

    public BookingTouchListener(BookingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Action 1 is ACTION_UP and 3 is ACTION_CANCEL, so the flag clears whether the finger
        // lifts or the gesture is taken away.
        if (event.getAction() == 1 || event.getAction() == 3) {
            BookingFragment fragment = this.fragment;
            if (fragment.refreshPending) {
                fragment.refreshPending = false;
            }
        }
        // Returning false lets the view and its parents keep handling the touch.
        return false;
    }
}
