/*
 * Any check change on a compound button, on or off, makes the ParkingBookingFragment recompute its
 * book button.
 */
package com.selrivio.b2b.ui.fragments;

import android.widget.CompoundButton;

public final class ParkingCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ParkingBookingFragment fragment;

    public ParkingCheckListener(ParkingBookingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        fragment.updateBookButton();
    }
}
