/*
 * Runnable that moves focus to the shift row at a given adapter position in
 * EditParkingBookingFragment's list. It does nothing if that position has no bound view holder.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import com.selrivio.b2b.ui.adapters.ShiftViewHolder;

public final class ShiftFocusRunnable implements Runnable {
    public final EditParkingBookingFragment fragment;
    public final int position;

    public ShiftFocusRunnable(EditParkingBookingFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void run() {
        ShiftViewHolder vh = (ShiftViewHolder) this.fragment.recyclerViewShifts.findViewHolderForAdapterPosition(this.position);
        if (vh != null) {
            View v = vh.itemView;
            // In touch mode, requestFocus works only when the view is focusable in touch mode, so
            // the flag is enabled just around the clear and request calls.
            v.setFocusableInTouchMode(true);
            v.clearFocus();
            v.requestFocus();
            v.setFocusableInTouchMode(false);
        }
    }
}
