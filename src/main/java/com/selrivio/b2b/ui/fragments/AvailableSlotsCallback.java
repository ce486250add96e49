/*
 * Receives the result of an available-parking-slots request for AvailableMapFragment. It stores
 * the free slots under the Hawk key "FREE_LOCATIONS" and redraws the map. When fixed parking
 * applies, the redraw is replaced by a call to loadParkingSlotsCeded, using the building, floor,
 * subcategory and days from the original request and passing postEvent through. Failures and error
 * responses first hide the loading view, then show a dialog chosen by the kind of error.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.parkingslotsavailable.request.ParkingSlotsAvailableRequest;
import com.selrivio.b2b.ui.utils.ErrorCode;

import logging.ErrorLogger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AvailableSlotsCallback implements Callback {
    public final AvailableMapFragment fragment;
    /**
     * Kept so its building, floor, subcategory and booking days can be handed on to
     * loadParkingSlotsCeded.
     */
    public final ParkingSlotsAvailableRequest request;
    /**
     * When true, each successful response ends by posting a BookingEvent for the fragment's
     * selected floor.
     */
    public final boolean postEvent;

    public AvailableSlotsCallback(AvailableMapFragment fragment, ParkingSlotsAvailableRequest request, boolean postEvent) {
        this.fragment = fragment;
        this.request = request;
        this.postEvent = postEvent;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        ErrorLogger.logFailure(t, new StringBuilder("onFailure ->"), "MapFragment");

        fragment.showLoadingView(false, false);

        // SocketTimeoutException is itself an IOException, so it must be tested first to get the
        // empty dialog rather than the connection message.
        if (t instanceof java.net.SocketTimeoutException) {
            fragment.showEmptyErrorDialog();
        } else if (t instanceof java.io.IOException) {
            fragment.showErrorDialog("", fragment.getResources().getString(R.string.CONNECT_ERROR), "");
        } else if (call.isCanceled()) {
            android.util.Log.e("MapFragment", "request was aborted");
        } else {
            // Any remaining failure shows the dialog built from the fixed code string "4030-".
            fragment.showErrorDialog(ErrorCode.getStatusTitle("4030-"), ErrorCode.getStatusWithoutErrorCode("4030-"), ErrorCode.getStatusDetails("4030-"));
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        fragment.showLoadingView(false, false);

        if (response.isSuccessful()) {
            // The old list is removed first. As a result, the branch that loads ceded slots after
            // an empty result leaves the key absent.
            com.orhanobut.hawk.Hawk.delete("FREE_LOCATIONS");
            java.util.ArrayList dataSet = new java.util.ArrayList<>();

            com.selrivio.b2b.data.models.user.response.ModulesOrganization modulesOrganization = (com.selrivio.b2b.data.models.user.response.ModulesOrganization) com.orhanobut.hawk.Hawk.get("MODULES_ORGANIZATION");

            // With the fixed-parking rule active and fixed parking enabled, the free slots are
            // stored and ceded slots are requested as well; updateMapItems is not called here.
            if (fragment.isFixedParkingRuleActive() && modulesOrganization != null && modulesOrganization.getHasFixedParking()) {
                dataSet.addAll(((com.selrivio.b2b.data.models.parkingslotsavailable.response.ParkingSlotsAvailableResponse) response.body()).getParkingSlots());
                com.orhanobut.hawk.Hawk.put("FREE_LOCATIONS", dataSet);
                fragment.loadParkingSlotsCeded(request.getBuildingId(), request.getFloorId(), request.getSubcategoryId(), request.getBookingDays(), postEvent);
            } else if (((com.selrivio.b2b.data.models.parkingslotsavailable.response.ParkingSlotsAvailableResponse) response.body()).getParkingSlots().isEmpty()) {
                if (modulesOrganization != null && modulesOrganization.getHasFixedParking()) {
                    fragment.loadParkingSlotsCeded(request.getBuildingId(), request.getFloorId(), request.getSubcategoryId(), request.getBookingDays(), postEvent);
                } else {
                    dataSet.addAll(((com.selrivio.b2b.data.models.parkingslotsavailable.response.ParkingSlotsAvailableResponse) response.body()).getParkingSlots());
                    com.orhanobut.hawk.Hawk.put("FREE_LOCATIONS", dataSet);
                    fragment.updateMapItems();
                }
            } else {
                dataSet.addAll(((com.selrivio.b2b.data.models.parkingslotsavailable.response.ParkingSlotsAvailableResponse) response.body()).getParkingSlots());
                com.orhanobut.hawk.Hawk.put("FREE_LOCATIONS", dataSet);
                fragment.updateMapItems();
            }

            // Posted after any successful response, whichever branch ran above. The event carries
            // 0, the selected floor and its index.
            if (postEvent) {
                me.yokeyword.eventbusactivityscope.EventBusActivityScope.getDefault(fragment.getActivity())
                        .post(new app.holder.BookingEvent(0, fragment.selectedFloor, fragment.selectedFloorIndex));
            }
        } else if (response.code() == 403) {
            fragment.handleResponse(response);
        } else {
            try {
                // Non-403 errors are expected to carry a JSON body with a "message" field; any
                // parsing failure falls back to the empty dialog.
                org.json.JSONObject jObjErrorResp = new org.json.JSONObject(response.errorBody().string());
                String message = jObjErrorResp.getString("message");
                fragment.showErrorDialog(ErrorCode.getStatusTitle(message), ErrorCode.getStatusWithoutErrorCode(message), ErrorCode.getStatusDetails(message));
            } catch (Exception e1) {
                fragment.showEmptyErrorDialog();
            }
        }
    }
}
