/*
 * Handles taps on the booking screen by the mode fixed at construction. Mode 0 opens a
 * city-selection dialog, and every other mode opens a calendar in period-select mode. All data and
 * actions come from fields and helpers of the BookingFragment.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.selrivio.b2b.ui.auxiliary.CalendarSelectMode;

import helpers.ActivityDialogHelper;

public final class BookingCityClickListener extends BaseClickListener {
    public final int mode;
    public final BookingFragment fragment;

    public BookingCityClickListener(final BookingFragment fragment, final int mode) {
        super();
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void performAction(View view) {
        switch (this.mode) {
            // The city dialog opens only when a non-empty city list exists; otherwise the tap does
            // nothing. The sixth argument is true for any location category other than SPACE.
            case 0:
                if (this.fragment.cities != null && this.fragment.cities.size() > 0)
                    this.fragment.showFeatureDialog(this.fragment.cities, this.fragment.selectedCities, this.fragment.getResources().getString(R.string.select_city_title), this.fragment.txtCityView, this.fragment.isAllOptionNeeded(this.fragment.cities), !this.fragment.locationType.getCategory().equals("SPACE"), "SELECTOR_SPACE_CITY");
                break;
            default:
                this.fragment.hideKeyboard();

                // Building dates are loaded first only when no excluded dates are held and a
                // specific building is selected, meaning not the localized all-buildings entry.
                // Otherwise the calendar opens directly with the data already present.
                if (this.fragment.excludedDates == null && this.fragment.selectedBuilding() != null && !ActivityDialogHelper.isLocalizedMatch(this.fragment, R.string.todosedificios, this.fragment.selectedBuilding().getId()))
                    this.fragment.loadBuildingDates(this.fragment.selectedBuilding().getId(), true, view, CalendarSelectMode.CALENDAR_SELECT_PERIOD_MODE);
                else
                    this.fragment.showCalendar(view, CalendarSelectMode.CALENDAR_SELECT_PERIOD_MODE, true);
                break;
        }
    }
}
