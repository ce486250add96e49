/*
 * Prepares the MyVehiclesFragment screen. It rebuilds the fragment's building list from the global
 * user resources, loads the buildings and attaches the help and add-vehicle click handlers. It
 * then picks which warning cards to show from the vehicles' statuses and count, and finally hides
 * the loading view.
 */
package com.selrivio.b2b.ui.fragments.myparking;

import android.view.View;

import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.getvehicleuser.response.UserVehicleBuilding;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.UserResources;
import com.selrivio.b2b.ui.activities.MultiTargetClickListener;

import java.util.ArrayList;

/**
 * Runnable for setup of {@link MyVehiclesFragment}
 */
public final class MyVehiclesSetupRunnable implements Runnable {
    public final MyVehiclesFragment fragment;

    @Override public final void run() {
        final UserResources resource = GlobalApplication.userResources;
        final ArrayList buildings = new ArrayList<Building>();
        // A fresh list replaces any earlier one. With no user resources it stays empty, which also
        // keeps BuildingPickerClickListener from opening.
        fragment.buildings = buildings;
        if (resource != null) {
            for (Building mBuilding : resource.getBuildings()) { fragment.buildings.add(mBuilding); }
        }
        fragment.refreshVehicleList();
        // setup dos cards
        fragment.iconHelp.setOnClickListener(new HelpOrTimePickerClickListener(fragment, 0));
        fragment.cardViewAddVehicle.setOnClickListener(new MultiTargetClickListener(1, fragment));
        // Everything is hidden first, so a repeat run resets the cards and only the checks below
        // show them again.
        fragment.layoutWarningMessages.setVisibility(View.GONE);
        fragment.cardViewMaxNumberVehicles.setVisibility(View.GONE);
        fragment.cardViewVehiclesValidationPending.setVisibility(View.GONE);
        // check vehicles statuses
        if (fragment.hasVehicleStatus(UserVehicleBuilding.VehicleStatus.PENDING_VALIDATION) ||
                fragment.hasVehicleStatus(UserVehicleBuilding.VehicleStatus.LOCKED)) {
            fragment.layoutWarningMessages.setVisibility(View.VISIBLE);
            fragment.cardViewVehiclesValidationPending.setVisibility(View.VISIBLE);
        }
        // check vehicles number
        if (fragment.vehicleList != null && fragment.vehicleList.getVehicles() != null) {
            // Ten or more vehicles show the limit card: 10 shows it and 9 does not. This card and
            // the validation card can appear together.
            if (fragment.vehicleList.getVehicles().size() >= 10) {
                fragment.layoutWarningMessages.setVisibility(View.VISIBLE);
                fragment.cardViewMaxNumberVehicles.setVisibility(View.VISIBLE);
            }
        }
        fragment.showLoadingView(false, false);
    }

    public MyVehiclesSetupRunnable(final MyVehiclesFragment fragment) {
        this.fragment = fragment;
    }
}
