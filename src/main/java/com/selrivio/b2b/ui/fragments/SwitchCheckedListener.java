/*
 * Routes a switch change to one of two fragments chosen by type: 0 forwards it to
 * BookingDinnerFragment's automatic-assignment handler, and any other value copies the
 * electric-charger switch state into MoreFiltersDialogFragment.
 */
package com.selrivio.b2b.ui.fragments;

import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final Fragment target;

    public SwitchCheckedListener(Fragment target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (this.type) {
            case 0:
                BookingDinnerFragment frag = (BookingDinnerFragment) this.target;
                frag.onSwitchAutomaticAssignChange(buttonView, isChecked);
                return;
            default:
                MoreFiltersDialogFragment fragment = (MoreFiltersDialogFragment) this.target;
                // The value is read from the fragment's own switch rather than from isChecked, so
                // this path assumes the changed button is that switch.
                fragment.electricChargerChecked = fragment.electricChargerSwitch.isChecked();
                return;
        }
    }
}
