/*
 * Routes a click to one of several fragments according to mode, casting target to the type that
 * mode expects. Mode 0 opens the edit-location screen for a booking, mode 1 opens the city
 * selector, and mode 2 opens the date picker or first loads holidays. Modes 3 and 4 hand the click
 * to the fragment. Mode 5, set only by the second constructor, starts check-in or check-out on an
 * InfoBookingFragment.
 */
package com.selrivio.b2b.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import base.BaseFragment;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.getinforesource.GetInfoResourceResponse;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import app.booking.BookingEvent;

import helpers.ActivityDialogHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

public final class BookingActionClickListener2 extends BaseClickListener {
    /**
     * Modes 0 to 4 come from the first constructor. The second constructor fixes mode 5, which
     * reaches the default branch.
     */
    public final int mode;
    public final BaseFragment target;

    public BookingActionClickListener2(BaseFragment target, int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void performAction(View view) {
        switch (mode) {
            case 0: {
                EditBookingContactFragment fragment = (EditBookingContactFragment) target;
                if (fragment.booking != null) {
                    Gson gson = new Gson();
                    // The Type obtained from EditBookingContactFragment$13 is passed to toJson, so
                    // the booking is serialised against that type rather than its runtime class.
                    Type selectCompany = new TypeToken<com.selrivio.b2b.data.models.getuserbookings.response.UserIsOrganizer>() {}.getType();
                    String jsonInString = gson.toJson(fragment.booking, selectCompany);
                    String resourceType = fragment.booking.getResourceType();
                    // startMs and endMs become the bookingstartdate and bookingenddate arguments.
                    // The booking itself is passed as a JSON string under booking, together with
                    // its resource type.
                    long currentTime = fragment.startMs;
                    long bookingDate = fragment.endMs;
                    EditLocationBookingFragment editBookingFragment = new EditLocationBookingFragment();
                    Bundle args = new Bundle();
                    args.putLong("bookingstartdate", currentTime);
                    args.putLong("bookingenddate", bookingDate);
                    args.putString("booking", jsonInString);
                    args.putString("param_locationtype", resourceType);
                    editBookingFragment.setArguments(args);
                    // Request code 2 marks this edit, so its result can be told apart when it
                    // returns.
                    fragment.startForResult(editBookingFragment, 2);
                }
                break;
            }
            case 1: {
                EditLocationBookingFragment fragment = (EditLocationBookingFragment) target;
                ArrayList cityOptions = fragment.cityOptions;
                // A null or empty option list makes the click do nothing.
                if (cityOptions != null && cityOptions.size() > 0) {
                    fragment.showFeatureDialog(fragment.cityOptions, fragment.selectedCities, fragment.getResources().getString(R.string.select_city_title), fragment.txtCityView, fragment.needsAllOption(fragment.cityOptions), !fragment.locationType.getCategory().equals("SPACE"), "SELECTOR_SPACE_CITY");
                }
                break;
            }
            case 2: {
                InfoResourceFragment fragment = (InfoResourceFragment) target;
                ((InputMethodManager) fragment.getActivity().getSystemService("input_method")).hideSoftInputFromWindow(fragment.coordinatorLayout.getWindowToken(), 0);
                // When holidays are not cached yet, the first tap only calls loadHolidays and does
                // not open the picker. If there is no building, nothing happens.
                if (fragment.holidays != null) {
                    InfoResourceFragment.showDatePicker(fragment);
                } else {
                    Building bookingBuilding = fragment.getBuilding();
                    if (bookingBuilding != null) {
                        fragment.loadBuildingData(bookingBuilding.getId(), false);
                    }
                }
                break;
            }
            case 3: {
                AvailableMapFragment fragment = (AvailableMapFragment) target;
                fragment.submitSelection();
                break;
            }
            case 4: {
                EditParkingBookingFragment fragment = (EditParkingBookingFragment) target;
                fragment.openDatePicker(view);
                break;
            }
            default: {
                InfoBookingFragment fragment = (InfoBookingFragment) target;
                if (fragment.isCheckInAvailable()) {
                    // The building is looked up first through the booking's floor in the floor and
                    // building caches. If that fails, it comes from the cached info-resource
                    // response for this resource id.
                    HashMap buildings = GlobalApplication.buildings;
                    HashMap floorMap = GlobalApplication.cachedBuildingsById;
                    String resourceId = fragment.booking.getResource().getId();
                    Floor floor = (Floor) floorMap.get(fragment.booking.getResource().getFloor().getId());
                    Building building = floor != null ? (Building) ActivityDialogHelper.findBuilding(floor, buildings) : null;
                    if (building == null) {
                        HashMap cachedInfoResources = GlobalApplication.cachedBookingsByCity;
                        if (cachedInfoResources != null) {
                            GetInfoResourceResponse infoResource = (GetInfoResourceResponse) cachedInfoResources.get(resourceId);
                            if (infoResource != null) {
                                building = infoResource.getBuilding();
                            }
                        }
                    }
                    // The no-scanner dialog appears only for a PARKING booking whose building is
                    // known and has a parking rule with scanner check-in turned off. Every other
                    // case opens the check-in intro.
                    if (building == null || building.getParkingRule() == null || building.getParkingRule().isScannerCheckIn() || !fragment.booking.getResourceType().equals("PARKING")) {
                        InfoBookingFragment.startCheckInScan(fragment, fragment.booking);
                    } else {
                        ErrorDialogConfig dialogConfig = new ErrorDialogConfig();
                        dialogConfig.title = fragment.getString(R.string.check_in_no_scanner);
                        dialogConfig.message = "";
                        dialogConfig.visible = false;
                        dialogConfig.iconRes = 102;
                        dialogConfig.cancelable = true;
                        dialogConfig.negativeLabel = fragment.getResources().getString(R.string.back);
                        dialogConfig.dialogId = 0;
                        fragment.showDialogOnUiThread(dialogConfig);
                    }
                } else {
                    // When check-in is not available, the same button confirms check-out instead.
                    fragment.confirmCheckOut();
                }
                break;
            }
        }
    }

    public BookingActionClickListener2(InfoBookingFragment fragment) {
        // This constructor passes 6000 to BaseClickListener instead of using its no-argument
        // constructor, and fixes the mode at 5.
        super(6000);
        this.mode = 5;
        this.target = fragment;
    }
}
