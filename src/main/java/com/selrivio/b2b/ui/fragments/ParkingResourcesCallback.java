/*
 * Handles the resources-by-floor response for ParkingBookingFragment. It keeps only resources
 * whose subcategory category equals the fragment's location-type category. It stores those
 * resources and the selected dates in Hawk, then opens the available map in single-selection mode.
 * Failures and error responses hide the loading view and show a dialog.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.getresourcesbyfloor.Resource;
import com.selrivio.b2b.data.models.getresourcesbyfloor.ResourcesByFloor;
import com.selrivio.b2b.ui.utils.ErrorCode;

import logging.ErrorLogger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ParkingResourcesCallback implements Callback {
    public final ParkingBookingFragment fragment;

    public ParkingResourcesCallback(ParkingBookingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        ErrorLogger.logFailure(t, new StringBuilder("onFailure ->"), "ParkingBookingFragment");

        fragment.showLoadingView(false, false);

        // Tested before IOException because a timeout is also an IOException.
        if (t instanceof java.net.SocketTimeoutException) {
            fragment.showEmptyErrorDialog();
        } else if (t instanceof java.io.IOException) {
            fragment.showErrorDialog("", fragment.getResources().getString(R.string.CONNECT_ERROR), "");
        } else if (call.isCanceled()) {
            Log.e("ParkingBookingFragment", "request was aborted");
        } else {
            // Unlike a timeout or connection error, any other failure gets the empty error dialog.
            fragment.showEmptyErrorDialog();
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        fragment.showLoadingView(false, false);

        if (response.isSuccessful()) {
            if (response.body() != null) {
                Log.i("ParkingBookingFragment", "SUCCESSFULL getResourcesByFloor ->" + ((ResourcesByFloor) response.body()).toString());
            }

            // A successful response with no body shows the empty dialog, and nothing is stored.
            if (response.body() == null) {
                fragment.showEmptyErrorDialog();
                return;
            }
            java.util.List<Resource> locations = ((ResourcesByFloor) response.body()).getResources();
            java.util.ArrayList<Resource> dataSet = new java.util.ArrayList<>();
            for (int i = 0; i < locations.size(); i++) {
                Resource location = locations.get(i);
                // Example: if the location type's category is C, only resources whose subcategory
                // reports C are kept. If none match, an empty list is still stored and the map
                // still opens.
                if (location.getSubcategory().getCategory().equals(fragment.locationType.getCategory())) {
                    dataSet.add(location);
                }
            }

            fragment.saveFreeLocationsFilters();

            com.orhanobut.hawk.Hawk.put("FREE_LOCATIONS", dataSet);
            // The selected dates are stored next to the free locations, under their own key.
            com.orhanobut.hawk.Hawk.put("BOOKING_RESOURCES_REPEAT_DATES", fragment.selectedDates);

            fragment.openAvailableMap(AvailableMapFragment.SelectionMode.SINGLE_SELECTION, true);
        } else if (response.code() == 403) {
            fragment.handleResponse(response);
        } else {
            try {
                // A missing error body becomes an empty string. JSONObject rejects it, which leads
                // to the empty dialog.
                String errorBody = "";
                if (response.errorBody() != null) {
                    errorBody = response.errorBody().string();
                }
                org.json.JSONObject jObjErrorResp = new org.json.JSONObject(errorBody);
                String message = jObjErrorResp.getString("message");
                fragment.showErrorDialog(ErrorCode.getStatusTitle(message), ErrorCode.getStatusWithoutErrorCode(message), ErrorCode.getStatusDetails(message));
            } catch (Exception e1) {
                fragment.showEmptyErrorDialog();
            }
        }
    }
}
