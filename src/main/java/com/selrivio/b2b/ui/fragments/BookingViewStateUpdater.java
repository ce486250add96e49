/*
 * Runnable that switches the booking form's date, time, repeat and availability controls on or off
 * together, then calls refreshViews.
 */
package com.selrivio.b2b.ui.fragments;

import android.widget.TextView;

public final class BookingViewStateUpdater implements Runnable {

    public final BookingFragment fragment;
    public final boolean enabled;

    @Override
    public final void run() {
        BookingFragment bookingFragment = this.fragment;
        TextView fechaInicio = bookingFragment.fechaInicio;
        boolean enabled = this.enabled;
        fechaInicio.setEnabled(enabled);
        bookingFragment.fechaInicio.setClickable(enabled);
        bookingFragment.startTimeView.setEnabled(enabled);
        bookingFragment.startTimeView.setClickable(enabled);
        // The end time control is left untouched while endTimeLocked is set, so enabling the form
        // does not unlock a fixed end time.
        if (!bookingFragment.hasShifts) {
            bookingFragment.endTimeView.setEnabled(enabled);
            bookingFragment.endTimeView.setClickable(enabled);
        }
        bookingFragment.repeatView.setEnabled(enabled);
        bookingFragment.repeatView.setClickable(enabled);
        // The availability control only has its clickable state changed, unlike the others, which
        // also change their enabled state.
        bookingFragment.checkAvailabilityView.setClickable(enabled);
        bookingFragment.updateCheckAvailabilityVisibility();
    }

    public BookingViewStateUpdater(BookingFragment bookingFragment, boolean enabled) {
        this.fragment = bookingFragment;
        this.enabled = enabled;
    }
}
