/*
 * Handles a click on the preferences screen in one of two modes fixed at construction. Mode 0
 * opens the country selector. Any other mode saves: it shows the loading view and copies the
 * form's workstation, dining, space and parking choices from the fragment into its preferences
 * object, unless the form is still loading. It then sends that object's edit info to the booking
 * API, and SavePreferencesCallback hides the loading view and reports the result. All state lives
 * in the fragment; this listener only reads and writes its fields.
 */
package com.selrivio.b2b.ui.fragments.preferences;

import android.view.View;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.getuserbookings.response.DinningAreaRuleShift;
import com.selrivio.b2b.data.models.userpreferences.request.UserPreferencesInfoEdit;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.City;
import com.selrivio.b2b.data.models.userresources.response.Country;
import com.selrivio.b2b.data.models.userresources.response.County;
import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public final class PreferencesActionClick extends BaseClickListener
{
    /**
     * 0 selects the country selector; every other value saves, since the switch has no further
     * case.
     */
    public final int mode;
    public final PreferenciasUserFragment fragment;

    public PreferencesActionClick( PreferenciasUserFragment fragment, int mode)
    {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void performAction( View v )
    {
        switch (mode) {
            case 0 -> {
                // The country list is offered only once a space subcategory with a location id is
                // chosen; otherwise the click does nothing. SelectorResultListener loads countries
                // under the same test.
                if (fragment.spaceSubcategory != null && (fragment.spaceSubcategory.getidLocation() != null)) {
                    fragment.showFeatureSelector(fragment.countryList, fragment.selectedCountry, fragment.getResources().getString(R.string.select_country), fragment.txtCountry, "SELECTOR_SPACE_COUNTRY");
                }
            }
            default -> {
                // SavePreferencesCallback turns this off on every response and on failure, so the
                // request below must be reached for it to go away.
                fragment.showLoadingView(true, false);
                AuthToken authToken = (AuthToken) Hawk.get("AUTHTOKEN");
                // Stays null unless the dining shift adapter holds a previous selection, so an
                // empty selection saves no dining shift.
                DinningAreaRuleShift selectedDinnerShift = null;

                // Preferences are only copied from the form when it is not still loading
                if (!fragment.loading) {
                    fragment.userPreferences.setActualSubcategory(fragment.deskSubcategory);
                    fragment.userPreferences.setActualBuildingWorkstation(fragment.workstationBuilding);
                    fragment.userPreferences.setActualFloorWorkstation(fragment.workstationFloor);
                    fragment.userPreferences.setHourStartSelected(fragment.startHour);
                    fragment.userPreferences.setMinuteStartSelected(fragment.startMinute);
                    fragment.userPreferences.setHourEndSelected(fragment.endHour);
                    fragment.userPreferences.setMinuteEndSelected(fragment.endMinute);
                    fragment.userPreferences.setPREFERENCES_ONECLICK_ALL_DAY_BOOKING(fragment.switchAllDayBooking.isChecked());

                    fragment.userPreferences.setActualBuildingDinner(fragment.dinnerBuilding);
                    fragment.userPreferences.setActualFloorDinner(fragment.dinnerFloor);
                    if (fragment.dinnerShiftAdapter != null) {
                        List<DinningAreaRuleShift> previousDinnerSelected = fragment.dinnerShiftAdapter.previousSelected;
                        if (previousDinnerSelected != null && !previousDinnerSelected.isEmpty()) {
                            // Only the first selected dining shift is kept; a selection of two
                            // shifts saves just the first.
                            selectedDinnerShift = previousDinnerSelected.get(0);
                        }
                    }
                    fragment.userPreferences.setActualShiftDinner(selectedDinnerShift);

                    fragment.userPreferences.setActualSubcategorySpace(fragment.spaceSubcategory);
                    // The fragment holds these space selections as plain objects, set from
                    // whatever the selector returned, so they are cast to their model types here.
                    fragment.userPreferences.setActualBuildingSpace((Building) fragment.selectedBuildingSpace);
                    fragment.userPreferences.setActualFloorSpace((Floor) fragment.selectedFloorSpace);
                    fragment.userPreferences.setCitiesSelectedSpace((City) fragment.selectedCity);
                    fragment.userPreferences.setCountrySelectedSpace((Country) fragment.selectedCountry);
                    fragment.userPreferences.setRegionsSelectedSpace((County) fragment.selectedRegion);

                    fragment.userPreferences.setActualVehicle(fragment.selectedVehicle);
                    fragment.userPreferences.setActualSubcategoryParking(fragment.parkingSubcategory);
                    fragment.userPreferences.setActualBuildingParking(fragment.parkingBuilding);
                    fragment.userPreferences.setActualFloorParking(fragment.parkingFloor);
                    // A fresh list, so the preferences never hold the adapter's own list; a
                    // missing adapter or selection saves an empty list, not null.
                    ArrayList selectedParkingShifts = new ArrayList<>();
                    if (fragment.parkingShiftAdapter != null) {
                        ArrayList parkingShiftsSelected = fragment.parkingShiftAdapter.previousSelected;
                        if (parkingShiftsSelected != null) {
                            selectedParkingShifts.addAll(parkingShiftsSelected);
                        }
                    }
                    fragment.userPreferences.setActualParkingShifts(selectedParkingShifts);
                    fragment.userPreferences.setPREFERENCES_CANBESEARCHED_ENABLED(fragment.canBeSearched);
                    if (fragment.organization != null && fragment.organization.getAdditionalServices()) {
                        // Passes the inverse of the shortcut switch with this key, and only when
                        // the organization has additional services.
                        Hawk.put("DIALOG_NOT_SHOW_AGAIN_REQUEST_RESERVABLE", !fragment.switchShortcutReservables.isChecked());
                    }
                }

                // Read after the copying above, so while the form is still loading the request
                // carries whatever the preferences object already held.
                UserPreferencesInfoEdit prefs = fragment.userPreferences.getUserPreferencesInfo();
                // The token is sent with a Bearer prefix; the callback keeps the fragment so it
                // can update the screen when the reply arrives.
                fragment.logger.updateUserPreferences("Bearer " + authToken.getToken(),
                        "ANDROID/3.11.7", prefs).enqueue(new SavePreferencesCallback(fragment));
            }
        }
    }
}
