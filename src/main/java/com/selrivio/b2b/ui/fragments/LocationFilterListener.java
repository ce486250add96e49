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
    public void onFiltersApplied(ArrayList filters, int typeFilterId, boolean firstOption, Double price, boolean secondOption, boolean thirdOption) {
        this.fragment.selectedFilters = filters;
        this.fragment.typeFilterId = typeFilterId;
        this.fragment.firstOption = firstOption;
        this.fragment.price = price;
        this.fragment.secondOption = secondOption;
        this.dialog.dismiss();
        this.fragment.applyFilters();
    }
}
