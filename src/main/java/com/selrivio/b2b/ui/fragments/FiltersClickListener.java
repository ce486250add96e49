/*
 * Handles clicks for BookingFragment, with the mode choosing the action. Mode 0 builds a
 * MoreFiltersDialogFragment from the fragment's current features, capacity, cost and reservables
 * settings and shows it. Any other mode forwards the clicked view to onDateFieldClicked. The
 * dialog's presenter is a BookingPickerCallback that holds both the fragment and the dialog.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;

import java.util.ArrayList;
import java.util.Iterator;

public final class FiltersClickListener extends BaseClickListener {

    public FiltersClickListener(BookingFragment bookingFragment, int i) {
        this.mode = i;
        this.fragment = bookingFragment;
    }

    @Override
    public final void performAction(View view) {
        // The mode is fixed at construction, so one listener instance always performs the same
        // action.
        switch(mode) {
            case 0:
                MoreFiltersDialogFragment moreFiltersDialogFragment = new MoreFiltersDialogFragment();
                BookingFragment fragment = this.fragment;
                moreFiltersDialogFragment.setFeatures(fragment.featureOptions);
                moreFiltersDialogFragment.setSelectedFeatures(fragment.selectedFeatures);
                moreFiltersDialogFragment.selectCapacity(fragment.attendeeStep);
                ArrayList selectedBuildings = fragment.selectedBuildings;
                // Cost stays enabled only while all selected buildings share one currency
                moreFiltersDialogFragment.costEnabled = true;
                if (selectedBuildings != null && selectedBuildings.size() > 0) {
                    Iterator it = fragment.selectedBuildings.iterator();
                    // Example: buildings with currencies EUR, EUR and USD turn costEnabled off at
                    // the third building, while all-EUR buildings keep it on. If the first
                    // currency is empty, str stays empty and the next building's currency becomes
                    // the reference.
                    String str = "";
                    while (it.hasNext()) {
                        Building building = (Building) it.next();
                        if (str.equals("")) {
                            str = building.getCurrency();
                        } else if (!building.getCurrency().equals(str)) {
                            moreFiltersDialogFragment.costEnabled = false;
                            break;
                        }
                    }
                }
                // Max price and the no-cost flag are copied from the fragment's current values.
                moreFiltersDialogFragment.maxPrice = fragment.maxCostPerHour;
                moreFiltersDialogFragment.noCost = fragment.noCost;
                // Capacity and reservables are offered only when the location type's category is
                // SPACE.
                moreFiltersDialogFragment.hasCapacity = "SPACE".equals(fragment.locationType.getCategory());
                moreFiltersDialogFragment.reservablesEnabled = "SPACE".equals(fragment.locationType.getCategory());
                moreFiltersDialogFragment.reservablesChecked = fragment.hasReservables;
                // The currency is set only when a building is selected; with none, the dialog
                // keeps its own value.
                Building selectedBuilding = fragment.selectedBuilding();
                if (selectedBuilding != null) {
                    moreFiltersDialogFragment.currency = selectedBuilding.getCurrency();
                }
                moreFiltersDialogFragment.presenter = new BookingPickerCallback(fragment, moreFiltersDialogFragment);
                // The dialog is shown through getFragmentManager with the tag MoreFiltersFragment.
                moreFiltersDialogFragment.show(fragment.getFragmentManager(), "MoreFiltersFragment");
                return;
            default:
                // Every mode other than 0 falls through to the date field handler.
                this.fragment.openDatePicker(view);
        }
    }
    public final BookingFragment fragment;
    public final int mode;
}
