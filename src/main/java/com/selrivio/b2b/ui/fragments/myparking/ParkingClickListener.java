/*
 * Routes a click to one of four fragment actions, chosen by the action code given at construction:
 * a help dialog on MyParkingFragment, hiding the keyboard and closing the vehicle dialog on
 * MyVehiclesFragment, the floor selector of ResourcesSearchingFragmentParent, or a time picker on
 * PreferenciasUserFragment. The target must be the fragment type its code expects, because each
 * branch casts it.
 */
package com.selrivio.b2b.ui.fragments.myparking;

import android.view.View;

import base.BaseFragment;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.selrivio.b2b.ui.fragments.preferences.PreferenciasUserFragment;
import com.selrivio.b2b.ui.fragments.searchuserorbooking.searchingbookings.ResourcesSearchingFragmentParent;

/**
 * Click listener shared by several fragments; the action selects what a click does
 */
public final class ParkingClickListener extends BaseClickListener {
    public final int action;
    public final BaseFragment target;

    /**
     * The cast in each branch throws ClassCastException when target is another fragment type. Any
     * code other than 0, 1 or 2, such as 3 or -1, falls to the time picker branch.
     */
    @Override public final void performAction(final View clickedView) {
        switch (action) {
            case 0: {
                final ErrorDialogConfig helpConfig = new ErrorDialogConfig();
                final MyParkingFragment fragment = (MyParkingFragment) target;
                helpConfig.title = fragment.getResources().getString(R.string.my_vehicles_help_title);
                helpConfig.message = fragment.getResources().getString(R.string.my_vehicles_help_description);
                helpConfig.positiveLabel = fragment.getResources().getString(R.string.understand);
                fragment.showInfoDialog(helpConfig);
                break;
            }
            case 1: {
                final MyVehiclesFragment fragment = (MyVehiclesFragment) target;
                fragment.hideSoftInput();
                fragment.vehicleDialog.dismiss();
                break;
            }
            case 2: ((ResourcesSearchingFragmentParent) target).showFloorSelector(); break;
            default: ((PreferenciasUserFragment) target).showTimePicker(clickedView);
        }
    }

    public ParkingClickListener(final BaseFragment target, final int action) {
        this.action = action;
        this.target = target;
    }
}
