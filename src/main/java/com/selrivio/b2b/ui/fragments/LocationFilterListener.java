/*
 * Copies the values chosen in the more-filters dialog into the location booking fragment. It then
 * closes the dialog and refreshes the filters badge, so the badge reads the new values.
 */
package com.selrivio.b2b.ui.fragments;

import java.util.ArrayList;

public final class LocationFilterListener implements FilterPresenter {
    public final EditLocationBookingFragment fragment;
    public final MoreFiltersDialogFragment dialog;

    public LocationFilterListener(final EditLocationBookingFragment fragment, MoreFiltersDialogFragment dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onFilterChanged(ArrayList filters, int typeFilterId, boolean firstOption, Double price, boolean secondOption, boolean thirdOption) {
        this.fragment.selectedFeatures = filters;
        // typeFilterId is stored as the capacity, and a null price passes through unchanged into
        // maxCostPerHour.
        this.fragment.capacity = typeFilterId;
        this.fragment.unlimitedCost = firstOption;
        this.fragment.maxCostPerHour = price;
        this.fragment.reservablesOnly = secondOption;
        this.dialog.dismiss();
        this.fragment.updateFiltersBadge();
    }
}
