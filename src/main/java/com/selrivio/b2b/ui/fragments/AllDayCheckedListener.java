/*
 * Passes every check-state change of the compound button it is attached to, together with that
 * button, straight to the booking fragment's onCheckedAllDayChanged handler.
 */
package com.selrivio.b2b.ui.fragments;

import android.widget.CompoundButton;

public final class AllDayCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final BookingFragment fragment;

    public AllDayCheckedListener(final BookingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        this.fragment.onCheckedAllDayChanged(button, isChecked);
    }
}
