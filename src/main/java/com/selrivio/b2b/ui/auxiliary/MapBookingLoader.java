/*
 * The filters dialog's presenter for the parking form (FilterClickListener): the chosen features,
 * the no-cost flag and the maximum cost per hour go to the ParkingBookingController, which sends
 * them with its next search (getSelectedFeatureIds, getMaxCostPerHour); then the dialog closes and
 * the search button state is worked out again.
 */
package com.selrivio.b2b.ui.auxiliary;

import com.selrivio.b2b.ui.fragments.FilterPresenter;
import com.selrivio.b2b.ui.fragments.MoreFiltersDialogFragment;

import java.util.ArrayList;

public final class MapBookingLoader implements FilterPresenter {
    public final ParkingBookingController controller;
    public final MoreFiltersDialogFragment dialog;

    public MapBookingLoader(ParkingBookingController controller, MoreFiltersDialogFragment dialog) {
        this.controller = controller;
        this.dialog = dialog;
    }

    @Override
    public void onFilterChanged(ArrayList features, int capacityStep, boolean noCost, Double maxCost, boolean reservables, boolean electricCharger) {
        controller.featureList = features;
        controller.noCost = noCost;
        controller.maxCostPerHour = maxCost;
        dialog.dismiss();
        controller.updateSearchButtonState();
    }
}
