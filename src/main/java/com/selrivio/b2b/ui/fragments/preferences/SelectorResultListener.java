/*
 * Applies the choice made in a feature selector dialog to the fragment. The key given at
 * construction picks which fields change; each case stores the first selected item and clears the
 * choices that depend on it. For example, a new country clears the space location, and a new
 * region clears the city, building and floor. Afterwards the value view shows the selection,
 * unless a case has put placeholder text there. Then the dialog is dismissed and the save button
 * updated.
 */
package com.selrivio.b2b.ui.fragments.preferences;

import android.view.View;
import android.widget.TextView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.getvehicleuser.response.Vehicle;
import com.selrivio.b2b.data.models.localmodels.LocationType;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.FeaturesDialogFragment;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.SelectionCallback;

import java.util.ArrayList;

import org.joda.time.DateTimeZone;

public final class SelectorResultListener implements SelectionCallback
{
    public final PreferenciasUserFragment fragment;
    /**
     * Compared with the case labels below; an unknown key changes no state but still updates the
     * text, closes the dialog and updates the save button.
     */
    public final String selectorKey;
    public final TextView valueView;
    public final FeaturesDialogFragment dialog;

    public SelectorResultListener(PreferenciasUserFragment fragment, String selectorKey, TextView valueView, FeaturesDialogFragment dialog)
    {
        this.fragment = fragment;
        this.selectorKey = selectorKey;
        this.valueView = valueView;
        this.dialog = dialog;
    }

    @Override
    public final void onSelectionChanged(ArrayList selected)
    {
        // The selector text is only replaced when the selection leaves a value to show
        boolean refresh = true;
        // An empty list leaves selection null, which each case treats as clearing its field. For
        // example, an empty desk type result sets deskSubcategory to null and restores the
        // placeholder.
        Object selection = null;
        if (selected.size() > 0) {
            selection = selected.get(0);
        }
        switch (selectorKey) {
            case "SELECTOR_SPACE_TYPE":
                // The subcategory is assigned inside the argument list, so it is already updated
                // when loadBuildings and the following loadFloors run.
                fragment.loadBuildings("SPACE", fragment.spaceSubcategory = (LocationType) selection, (Building) fragment.selectedBuildingSpace);
                fragment.loadFloors((Building) fragment.selectedBuildingSpace, "SPACE", (Floor) fragment.selectedFloorSpace, fragment.spaceSubcategory);
                // With no type chosen, the selector shows the prefix plus the lower-cased type
                // label. Refresh is turned off so the empty selection does not overwrite that
                // text.
                if (fragment.spaceSubcategory == null) {
                    String label = fragment.getResources().getString(R.string.select_prefix)
                            + " " + fragment.getResources().getString(R.string.type_space_selector_text).toLowerCase();
                    fragment.spinnerSubcategorySpace.setText(label);
                    refresh = false;
                }
                // Countries are loaded only for a type with a location id, the same test
                // PreferencesActionClick uses; otherwise the country is dropped and its text shows
                // no selection.
                if (fragment.spaceSubcategory != null && (fragment.spaceSubcategory.getidLocation() != null)) {
                    fragment.loadCountries();
                } else {
                    fragment.selectedCountry = null;
                }
                fragment.showSelection(fragment.txtCountry, fragment.selectedCountry);
                fragment.clearSpaceLocation();
                break;
            case "SELECTOR_SPACE_BUILDING":
                // The floor is cleared and its text reset even when the same building is picked
                // again, unlike the desk and dining building cases.
                fragment.selectedBuildingSpace = selection;
                fragment.selectedFloorSpace = null;
                fragment.showSelection(fragment.txtFloor, null);
                break;
            case "SELECTOR_SPACE_FLOOR":
                fragment.selectedFloorSpace = selection;
                break;
            case "SELECTOR_SPACE_CITY":
                // Each level clears everything beneath it: a city clears building and floor, and a
                // region also clears the city.
                fragment.selectedCity = selection;
                fragment.selectedBuildingSpace = null;
                fragment.showSelection(fragment.txtBuilding, null);
                fragment.selectedFloorSpace = null;
                fragment.showSelection(fragment.txtFloor, null);
                break;
            case "SELECTOR_SPACE_COUNTY":
                fragment.selectedRegion = selection;
                fragment.selectedCity = null;
                fragment.showSelection(fragment.txtCity, null);
                fragment.selectedBuildingSpace = null;
                fragment.showSelection(fragment.txtBuilding, null);
                fragment.selectedFloorSpace = null;
                fragment.showSelection(fragment.txtFloor, null);
                break;
            case "SELECTOR_SPACE_COUNTRY":
                fragment.selectedCountry = selection;
                fragment.clearSpaceLocation();
                break;
            case "SELECTOR_DESK_TYPE":
                // Building and floor are always cleared and their texts reset, even when the same
                // desk type is picked again.
                fragment.deskSubcategory = (LocationType) selection;
                fragment.loadBuildings("WORKSTATION", fragment.deskSubcategory, fragment.workstationBuilding);
                if (fragment.deskSubcategory == null) {
                    String label = fragment.getResources().getString(R.string.select_prefix)
                            + " " + fragment.getResources().getString(R.string.type_desk_subcategory).toLowerCase();
                    fragment.spinnerSubcategoryDesk.setText(label);
                    refresh = false;
                }
                fragment.workstationFloor = null;
                fragment.workstationBuilding = null;
                fragment.txtBuildingDesk.setText(fragment.requireActivity().getResources().getString(R.string.select_building));
                fragment.txtFloorDesk.setText(fragment.requireActivity().getResources().getString(R.string.select_floor));
                break;
            case "SELECTOR_DESK_BUILDING":
                // The floor is kept only when the chosen building has the same id as the current
                // one, or there is no current building or id. For example, reselecting building A
                // keeps its floor for loadFloors, picking B clears it, and an empty choice always
                // clears it.
                if (selection != null) {
                    if ((fragment.workstationBuilding != null) && (fragment.workstationBuilding.getId() != null) &&
                            !fragment.workstationBuilding.getId().equals(((Building) selection).getId())) {
                        fragment.workstationFloor = null;
                    }
                } else {
                    fragment.workstationFloor = null;
                }
                fragment.workstationBuilding = (Building) selection;
                fragment.loadFloors(fragment.workstationBuilding, "WORKSTATION", fragment.workstationFloor, fragment.deskSubcategory);
                // The time zone label is visible only while a workstation building is selected.
                if (fragment.workstationBuilding != null) {
                    fragment.txtTimeZone.setVisibility(View.VISIBLE);

                    DateTimeZone tz = DateTimeZone.forID(fragment.workstationBuilding.getTimezone());
                    fragment.setTimeZoneLabel(fragment.txtTimeZone, tz);
                } else {
                    fragment.txtTimeZone.setVisibility(View.GONE);
                }
                break;
            case "SELECTOR_DESK_FLOOR":
                fragment.workstationFloor = (Floor) selection;
                break;
            case "SELECTOR_DINNER_BUILDING":
                // Building and floor are replaced only when there was no building, the choice is
                // empty, or the id differs, so reselecting the same dining building keeps its
                // floor.
                if (fragment.dinnerBuilding == null || selection == null ||
                        !((Building) selection).getId().equals(fragment.dinnerBuilding.getId())) {
                    fragment.dinnerBuilding = (Building) selection;
                    fragment.dinnerFloor = null;
                }
                break;
            case "SELECTOR_DINNER_FLOOR":
                fragment.dinnerFloor = (Floor) selection;
                break;
            case "SELECTOR_PARKING_VEHICLE":
                // clearParkingSelections runs with 0 only when the vehicle changes or either side
                // is null; reselecting the same vehicle id leaves the parking choices alone.
                if (fragment.selectedVehicle == null || selection == null ||
                        !((Vehicle) selection).getVehicleId().equals(fragment.selectedVehicle.getVehicleId())) {
                    fragment.selectedVehicle = (Vehicle) selection;
                    PreferenciasUserFragment.resetParkingSelection(fragment, 0);
                    if (fragment.selectedVehicle == null) {
                        String label = fragment.getResources().getString(R.string.select_prefix)
                                + " " + fragment.getResources().getString(R.string.vehicle).toLowerCase();
                        fragment.txtVehicle.setText(label);
                        refresh = false;
                    }
                }
                break;
            case "SELECTOR_PARKING_TYPE":
                // Same rule as the vehicle case, but compares location ids and passes 2.
                if (fragment.parkingSubcategory == null || selection == null ||
                        !((LocationType) selection).getidLocation().equals(fragment.parkingSubcategory.getidLocation())) {
                    fragment.parkingSubcategory = (LocationType) selection;
                    PreferenciasUserFragment.resetParkingSelection(fragment, 2);
                    if (fragment.parkingSubcategory == null) {
                        String label = fragment.getResources().getString(R.string.select_prefix)
                                + " " + fragment.getResources().getString(R.string.type_parking_subcategory).toLowerCase();
                        fragment.spinnerSubcategoryParking.setText(label);
                        refresh = false;
                    }
                }
                break;
            case "SELECTOR_PARKING_BUILDING":
                // The building is kept when the id matches, but clearParkingSelections with 1
                // still runs on every result.
                if (fragment.parkingBuilding == null || selection == null ||
                        !((Building) selection).getId().equals(fragment.parkingBuilding.getId())) {
                    fragment.parkingBuilding = (Building) selection;
                }
                PreferenciasUserFragment.resetParkingSelection(fragment, 1);
                break;
            case "SELECTOR_PARKING_FLOOR":
                // Reselecting a floor with the same id keeps the existing object; a different or
                // empty choice replaces it.
                if (fragment.parkingFloor == null || selection == null ||
                        !((Floor) selection).getId().equals(fragment.parkingFloor.getId())) {
                    fragment.parkingFloor = (Floor) selection;
                }
                break;
        }
        if (refresh) {
            // Gets the whole selected list, not only the first item stored above.
            fragment.setJoinedText(valueView, selected);
        }
        // Runs in every case; updateSaveButton comes last so it sees the updated fields.
        dialog.dismiss();
        fragment.updateSaveButton();
    }
}
