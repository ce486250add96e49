/*
 * Listens for check changes and ignores the new value; each time the toggle flips, it asks the
 * parking booking controller to recompute its search button.
 */
package com.selrivio.b2b.ui.auxiliary;

import android.widget.CompoundButton;

public final class RefreshCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ParkingBookingController fragment;

    public RefreshCheckListener(ParkingBookingController fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.fragment.updateSearchButtonState();
    }
}
