/*
 * Applies a choice made in a FeaturesDialogFragment to BookingFragment's shared selection state.
 * The chosen items replace the contents of the caller's list. Picking a higher location level
 * clears every lower level and its label, so no stale choice survives. A subcategory pick reloads
 * the dependent views. Each call then ends in a fixed order: update the selection state, dismiss
 * the dialog, refresh the results.
 */
package com.selrivio.b2b.ui.fragments;

import android.widget.TextView;

import com.selrivio.b2b.data.models.localmodels.LocationType;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.FeaturesDialogFragment;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.SelectionCallback;

import java.util.ArrayList;

public final class SelectorResultCallback implements SelectionCallback {

    /**
     * Used only to decide whether the label shows the all-selected form.
     */
    public final boolean singleSelect;
    /**
     * List owned by the caller, for example one of the fragment's selection lists. This callback
     * overwrites it in place.
     */
    public final ArrayList items;
    public final ArrayList allItems;
    public final TextView label;
    public final BookingFragment bookingFragment;
    public final String selectorType;
    public final FeaturesDialogFragment dialog;

    public SelectorResultCallback(BookingFragment fragment, ArrayList
            items, String selectorType, boolean singleSelect,
                           ArrayList allItems, TextView label, FeaturesDialogFragment dialog) {
        this.bookingFragment = fragment;
        this.items = items;
        this.selectorType = selectorType;
        this.singleSelect = singleSelect;
        this.allItems = allItems;
        this.label = label;
        this.dialog = dialog;
    }

    @Override
    public final void onSelectionChanged(ArrayList list) {
        // Cleared and refilled rather than reassigned, so every holder of this list object sees
        // the new selection.
        items.clear();
        items.addAll(list);
        // firstItem stays null when the selection is empty, which makes the subcategory branch
        // below do nothing.
        Object firstItem = null;
        if (list.size() > 0) {
            firstItem = list.get(0);
        }
        // A country change clears region, city, building and floor, and blanks each label.
        // updatingLocations is true while this runs and is reset to false afterwards.
        if (selectorType.equals("SELECTOR_SPACE_COUNTRY")) {
            bookingFragment.updatingLocations = true;
            bookingFragment.selectedRegions.clear();
            BookingFragment.setListText(bookingFragment.txtRegionView,
                    bookingFragment.selectedRegions,
                    false);
            bookingFragment.selectedCities.clear();
            BookingFragment.setListText(bookingFragment.txtCityView,
                    bookingFragment.selectedCities,
                    false);
            bookingFragment.selectedBuildings.clear();
            BookingFragment.setListText(bookingFragment.txtBuildingView,
                    bookingFragment.selectedBuildings,
                    false);
            bookingFragment.selectedFloors.clear();
            BookingFragment.setListText(bookingFragment.txtFloorView,
                    bookingFragment.selectedFloors,
                    false);
            bookingFragment.updatingLocations = false;
        }
        // A county change clears city, building and floor, but keeps the region selection.
        if (selectorType.equals("SELECTOR_SPACE_COUNTY")) {
            bookingFragment.updatingLocations = true;
            bookingFragment.selectedCities.clear();
            BookingFragment.setListText(bookingFragment.txtCityView,
                    bookingFragment.selectedCities,
                    false);
            bookingFragment.selectedBuildings.clear();
            BookingFragment.setListText(bookingFragment.txtBuildingView,
                    bookingFragment.selectedBuildings,
                    false);
            bookingFragment.selectedFloors.clear();
            BookingFragment.setListText(bookingFragment.txtFloorView,
                    bookingFragment.selectedFloors,
                    false);
            bookingFragment.updatingLocations = false;
        }
        // A city change clears building and floor only.
        if (selectorType.equals("SELECTOR_SPACE_CITY")) {
            bookingFragment.updatingLocations = true;
            bookingFragment.selectedBuildings.clear();
            BookingFragment.setListText(bookingFragment.txtBuildingView,
                    bookingFragment.selectedBuildings,
                    false);
            bookingFragment.selectedFloors.clear();
            BookingFragment.setListText(bookingFragment.txtFloorView,
                    bookingFragment.selectedFloors,
                    false);
            bookingFragment.updatingLocations = false;
        }
        // A building change clears only the floor.
        if (selectorType.equals("SELECTOR_SPACE_BUILDING")) {
            bookingFragment.updatingLocations = true;
            bookingFragment.selectedFloors.clear();
            BookingFragment.setListText(bookingFragment.txtFloorView,
                    bookingFragment.selectedFloors,
                    false);
            bookingFragment.updatingLocations = false;
        }
        // Applies the first chosen item as the subcategory, then refreshes category, location,
        // filter, time-zone and date views in that order. The cast assumes this selector's items
        // are LocationType.
        if (selectorType.equals("SELECTOR_SUBCATEGORY") && firstItem != null) {
            bookingFragment.selectSubcategory((LocationType) firstItem);
            bookingFragment.updateCheckAvailabilityLabel();
            bookingFragment.updateRegionVisibility();
            bookingFragment.updateFiltersBadge();
            bookingFragment.adjustTimeZone(0L);
            bookingFragment.refreshDateTimeViews();
        }
        // Every other selector rewrites its own label. selectAll is true only for single-select
        // lists where the chosen count equals the number of options: choosing the only option of 1
        // gives true, while choosing 3 of 3 in a multi-select list gives false.
        if (!selectorType.equals("SELECTOR_SUBCATEGORY")) {
            boolean selectAll = false;
            if (singleSelect && items.size() == allItems.size()) {
                selectAll = true;
            }
            BookingFragment.setListText(label, items, selectAll);
        }
        bookingFragment.updateCheckAvailabilityVisibility();
        dialog.dismiss();
        bookingFragment.updateBookButtons();
    }
}
