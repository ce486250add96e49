/*
 * Handles two unrelated clicks, chosen by the action code: 0 shows the vehicles help dialog on a
 * MyVehiclesFragment, and any other code opens a time picker for a CessionFixedFragment. The
 * target's type must match the code, because each branch casts it.
 */
package com.selrivio.b2b.ui.fragments.myparking;

import android.view.View;

import base.BaseFragment;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.cessionfixedresource.ui.CessionFixedFragment;
import com.selrivio.b2b.application.cessionfixedresource.ui.CessionTimeListener;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.TimePickerDialogFragment;

/**
 * Help/Time Click Listener for {@link MyVehiclesFragment} and {@link CessionFixedFragment} fragments
 */
public final class HelpOrTimePickerClickListener extends BaseClickListener {
    public final int action;
    public final BaseFragment target;

    @Override public final void performAction(final View clickedView) {
        switch (action) {
            case 0: {
                // The help dialog reuses the error dialog with the help title, the help
                // description and an understand button, the same texts ParkingClickListener shows
                // for MyParkingFragment.
                final ErrorDialogConfig helpConfig = new ErrorDialogConfig();
                final MyVehiclesFragment fragment = (MyVehiclesFragment) target;
                helpConfig.title = fragment.getResources().getString(R.string.my_vehicles_help_title);
                helpConfig.message = fragment.getResources().getString(R.string.my_vehicles_help_description);
                helpConfig.positiveLabel = fragment.getResources().getString(R.string.understand);
                fragment.showInfoDialog(helpConfig);
                break;
            }
            default: {
                final CessionFixedFragment fragment = (CessionFixedFragment) target;
                // The picker starts at the fragment's startHour and startMinute with stepMinutes
                // spacing and is shown under the timePicker tag. CessionTimeListener is given the
                // fragment and the clicked view.
                final TimePickerDialogFragment mTimePicker = TimePickerDialogFragment.newInstance(
                        fragment.startHour, fragment.startMinute, fragment.stepMinutes, true);
                mTimePicker.listener = new CessionTimeListener(fragment, clickedView);
                mTimePicker.show(fragment.getFragmentManager(), "timePicker");
            }
        }
    }

    public HelpOrTimePickerClickListener(final BaseFragment target, final int action) {
        this.action = action;
        this.target = target;
    }
}
