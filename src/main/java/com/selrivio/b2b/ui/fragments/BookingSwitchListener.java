/*
 * Forwards every checked change of the switch, with the button and its new state, to
 * BookingFragment.onSwitchChangeDates, so toggling it runs the fragment's date-change logic.
 */
package com.selrivio.b2b.ui.fragments;

import android.widget.CompoundButton;

public final class BookingSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final BookingFragment fragment;

    public BookingSwitchListener(BookingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        fragment.onSwitchChangeDates(compoundButton, isChecked);
    }
}
