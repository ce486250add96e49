/*
 * Moves focus to the shift row at position in ParkingBookingFragment's recyclerViewShifts when
 * run.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import com.selrivio.b2b.ui.adapters.ShiftViewHolder;

public final class ParkingBookingShiftFocusRunnable implements Runnable
{
    public final ParkingBookingFragment fragment;
    public final int position;

    public ParkingBookingShiftFocusRunnable(ParkingBookingFragment fragment, int position)
    {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void run()
    {
        ShiftViewHolder vh = (ShiftViewHolder) fragment.recyclerViewShifts.findViewHolderForAdapterPosition (position);
        // Null when no view holder is bound for that position, for example when the row is off
        // screen or not laid out yet; then nothing happens.
        if (vh != null)
        {
            View targetView = vh.itemView;
            // In touch mode requestFocus fails on a view that is not focusable in touch mode, so
            // the flag is raised for the request and dropped again afterwards.
            targetView.setFocusableInTouchMode (true);
            targetView.clearFocus();
            targetView.requestFocus();
            targetView.setFocusableInTouchMode (false);
        }
    }
}
