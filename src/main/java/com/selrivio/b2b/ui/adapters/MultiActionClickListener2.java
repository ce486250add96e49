/*
 * Routes one click to one of four screen actions, picked by the int code fixed at construction.
 * The target passed with that code must have the type its branch casts to, or performAction throws
 * ClassCastException. Codes 0, 1 and 2 each cast to their own type, and every other value falls to
 * the calendar branch.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.cessionfixedresource.ui.CessionFixedFragment;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.selrivio.b2b.ui.auxiliary.CalendarSelectMode;
import com.selrivio.b2b.ui.auxiliary.ParkingBookingController;
import com.selrivio.b2b.ui.fragments.preferences.PreferenciasUserFragment;

import java.util.ArrayList;

public final class MultiActionClickListener2 extends BaseClickListener {
    /**
     * Branch selector for performAction: 0 means a cession row, 1 the parking building picker, 2
     * the dinner building picker, and any other value the multi-select calendar.
     */
    public final int actionType;
    public final Object target;

    public MultiActionClickListener2(int actionType, Object target) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void performAction(View v) {
        switch (actionType) {
            case 0:
                ((CessionViewHolder) target).selectCheckBox.performClick();
                break;
            case 1:
                // The current building goes into a one-element list and is passed next to the full
                // sorted list, the resolved title and the building text view.
                ArrayList featuresBuildings = new ArrayList<>();
                ParkingBookingController pbc = (ParkingBookingController) target;
                featuresBuildings.add(pbc.selectedBuilding);
                pbc.showFeaturesDialog(pbc.sortedBuildings, featuresBuildings, pbc.homeFragment.getResources().getString(R.string.select_building_title), pbc.buildingText);
                break;
            case 2:
                PreferenciasUserFragment puf = (PreferenciasUserFragment) this.target;
                puf.showFeatureSelector(puf.dinnerBuildingList, puf.dinnerBuilding, puf.getResources().getString(R.string.select_building_title), puf.txtBuildingDinner, "SELECTOR_DINNER_BUILDING");
                break;
            // Any code other than 0, 1 or 2 lands here, so the target must then be a
            // CessionFixedFragment.
            default:
                ((CessionFixedFragment) target).showCalendarDialog(CalendarSelectMode.CALENDAR_SELECT_MULTIPLE_MODE);
                break;
        }
    }
}
