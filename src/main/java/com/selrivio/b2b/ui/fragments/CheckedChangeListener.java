/*
 * Forwards a checked-state change from a compound button to one of two fragments, chosen by mode.
 */
package com.selrivio.b2b.ui.fragments;

import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import java.text.DecimalFormat;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final Fragment fragment;

    public CheckedChangeListener(Fragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Mode 0 passes the button and its new state to AddStatusDialogFragment. Any other mode
        // expects a BookingFragment and only refreshes its availability label, without reading
        // isChecked.
        switch (this.mode) {
            case 0:
                ((AddStatusDialogFragment) this.fragment).onSwitchChange(buttonView, isChecked);
                return;
            default:
                BookingFragment bookingFragment = (BookingFragment) this.fragment;
                DecimalFormat decimalFormat = BookingFragment.DECIMAL_FORMAT;
                bookingFragment.updateCheckAvailabilityLabel();
                return;
        }
    }
}
