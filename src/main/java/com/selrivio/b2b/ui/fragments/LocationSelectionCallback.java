/*
 * Applies the result of a selection dialog in EditLocationBookingFragment. It replaces the stored
 * selection, clears the location levels that depend on the changed one, refreshes the summary text
 * and closes the dialog. The selectorType string decides which levels are reset. A subcategory
 * choice instead triggers the fragment's subcategory, visibility, filter-badge and book-button
 * updates.
 */
package com.selrivio.b2b.ui.fragments;

import android.widget.TextView;

import com.selrivio.b2b.data.models.localmodels.LocationType;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.FeaturesDialogFragment;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.SelectionCallback;

import java.util.ArrayList;

public final class LocationSelectionCallback implements SelectionCallback {
    public final EditLocationBookingFragment fragment;
    /**
     * Mutated in place rather than replaced, so anything holding the same list sees the new
     * choice.
     */
    public final ArrayList selectedItems;
    public final String selectorType;
    /**
     * Together with options, decides whether the summary reads as everything selected.
     */
    public final boolean multiSelect;
    public final ArrayList options;
    public final TextView summaryView;
    public final FeaturesDialogFragment dialog;

    public LocationSelectionCallback(EditLocationBookingFragment fragment,
                              ArrayList selectedItems,
                              String selectorType, boolean multiSelect, ArrayList options, TextView summaryView, FeaturesDialogFragment dialog) {
        this.fragment = fragment;
        this.selectedItems = selectedItems;
        this.selectorType = selectorType;
        this.multiSelect = multiSelect;
        this.options = options;
        this.summaryView = summaryView;
        this.dialog = dialog;
    }

    @Override
    public void onSelectionChanged(ArrayList ids) {
        // Clearing and then adding replaces the list's contents; the ids list itself is not kept.
        selectedItems.clear();
        selectedItems.addAll(ids);

        Object selectedItem = null;

        // Only the first id is used as the single choice. An empty list leaves it null, which
        // skips the subcategory updates below.
        if (ids.size() > 0) {
            selectedItem = ids.get(0);
        }

        if (selectorType.equals("SELECTOR_SPACE_COUNTRY")) {

            // The flag is raised only while the dependent levels are being cleared and is lowered
            // right after. The country selector clears regions, cities, buildings and floors.
            fragment.suppressListeners = true;

            fragment.selectedRegions.clear();
            EditLocationBookingFragment.setSummaryText(fragment.txtRegionView, fragment.selectedRegions, false);

            fragment.selectedCities.clear();
            EditLocationBookingFragment.setSummaryText(fragment.txtCityView, fragment.selectedCities, false);

            fragment.selectedBuildings.clear();
            EditLocationBookingFragment.setSummaryText(fragment.txtBuildingView, fragment.selectedBuildings, false);

            fragment.selectedFloors.clear();
            EditLocationBookingFragment.setSummaryText(fragment.txtFloorView, fragment.selectedFloors, false);

            fragment.suppressListeners = false;


        }

        // These are separate ifs, but selectorType can equal at most one of the strings, so at
        // most one reset block runs. The county selector clears cities, buildings and floors.
        if (selectorType.equals("SELECTOR_SPACE_COUNTY")) {

            fragment.suppressListeners = true;

            fragment.selectedCities.clear();
            EditLocationBookingFragment.setSummaryText(fragment.txtCityView, fragment.selectedCities, false);

            fragment.selectedBuildings.clear();
            EditLocationBookingFragment.setSummaryText(fragment.txtBuildingView, fragment.selectedBuildings, false);

            fragment.selectedFloors.clear();
            EditLocationBookingFragment.setSummaryText(fragment.txtFloorView, fragment.selectedFloors, false);

            fragment.suppressListeners = false;

        }

        // The city selector clears buildings and floors.
        if (selectorType.equals("SELECTOR_SPACE_CITY")) {

            fragment.suppressListeners = true;

            fragment.selectedBuildings.clear();
            EditLocationBookingFragment.setSummaryText(fragment.txtBuildingView, fragment.selectedBuildings, false);

            fragment.selectedFloors.clear();
            EditLocationBookingFragment.setSummaryText(fragment.txtFloorView, fragment.selectedFloors, false);

            fragment.suppressListeners = false;

        }

        // The building selector clears only floors.
        if (selectorType.equals("SELECTOR_SPACE_BUILDING")) {

            fragment.suppressListeners = true;

            fragment.selectedFloors.clear();
            EditLocationBookingFragment.setSummaryText(fragment.txtFloorView, fragment.selectedFloors, false);

            fragment.suppressListeners = false;

        }

        if (selectorType.equals("SELECTOR_SUBCATEGORY")) {
            if (selectedItem != null) {
                // The first id is cast to LocationType, so subcategory dialogs must return
                // LocationType objects.
                LocationType item = (LocationType) selectedItem;

                fragment.selectSubcategory(item);

                fragment.updateLocationVisibility();

                fragment.updateFiltersBadge();

                fragment.updateBookButtons();

            }
        }

        boolean selectAll = false;

        // Example: multi-select with 5 options and 5 chosen gives true. Choosing 4 of 5, or any
        // single-select dialog, gives false.
        if (multiSelect && selectedItems.size() == options.size()) {
            selectAll = true;
        }

        EditLocationBookingFragment.setSummaryText(summaryView, selectedItems, selectAll);
        fragment.updateCheckButtonState();
        // The dialog is closed only after every fragment update has run.
        dialog.dismiss();
    }
}
