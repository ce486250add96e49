/*
 * Retrofit callback for the available parking slots request of AvailableListBookingsFragment. On
 * success it rebuilds the slot list cached in Hawk under FREE_LOCATIONS, and depending on the
 * organization's fixed parking setting it hands off to onFetchCededSlots, reloads the locations
 * itself, or both. When notifyEvent is set, the direct path also posts a BookingEvent on the
 * activity-scoped event bus. Errors hide the loading view and end in a dialog, the fragment's 403
 * handler or a log line.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.parkingslotsavailable.request.ParkingSlotsAvailableRequest;
import com.selrivio.b2b.data.models.parkingslotsavailable.response.ParkingSlotsAvailableResponse;
import com.selrivio.b2b.data.models.user.response.ModulesOrganization;
import com.selrivio.b2b.ui.utils.ErrorCode;

import app.holder.BookingEvent;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import logging.ErrorLogger;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ParkingSlotsCallback implements Callback<ParkingSlotsAvailableResponse> {

    public final AvailableListBookingsFragment fragment;
    /**
     * The request that was sent; its building, floor, subcategory and booking days are reused for
     * the ceded slots fetch.
     */
    public final ParkingSlotsAvailableRequest request;
    /**
     * Passed on to onFetchCededSlots and, on the direct path, decides whether a BookingEvent is
     * posted.
     */
    public final boolean notifyEvent;

    public ParkingSlotsCallback(AvailableListBookingsFragment availableListBookingsFragment, ParkingSlotsAvailableRequest parkingSlotsAvailableRequest, boolean z3) {
        this.fragment = availableListBookingsFragment;
        this.request = parkingSlotsAvailableRequest;
        this.notifyEvent = z3;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call<ParkingSlotsAvailableResponse> call, Throwable th) {
        ErrorLogger.logFailure(th, new StringBuilder("onFailure ->"), "MyBookingsFragment");
        AvailableListBookingsFragment availableListBookingsFragment = this.fragment;
        availableListBookingsFragment.showLoadingView(false, false);
        // Checked before IOException, which it extends, so timeouts get the empty dialog rather
        // than the connection error.
        if (th instanceof SocketTimeoutException) {
            availableListBookingsFragment.showEmptyErrorDialog();
            return;
        }
        if (th instanceof IOException) {
            // A connection error shows both the dialog and the fragment's inline error message.
            availableListBookingsFragment.showErrorDialog("", availableListBookingsFragment.getResources().getString(R.string.CONNECT_ERROR), "");
            availableListBookingsFragment.showErrorMessage(availableListBookingsFragment.getResources().getString(R.string.CONNECT_ERROR));
        } else {
            if (call.isCanceled()) {
                Log.e("MyBookingsFragment", "request was aborted");
                return;
            }
            // Any other failure shows a dialog built from a fixed status string through the same
            // ErrorCode helpers used for server messages.
            availableListBookingsFragment.showErrorDialog(ErrorCode.getStatusTitle("4030-"), ErrorCode.getStatusWithoutErrorCode("4030-"), ErrorCode.getStatusDetails("4030-"));
        }
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call<ParkingSlotsAvailableResponse> call, Response<ParkingSlotsAvailableResponse> response) {
        AvailableListBookingsFragment availableListBookingsFragment = this.fragment;
        availableListBookingsFragment.showLoadingView(false, false);
        if (!response.isSuccessful()) {
            // A 403 goes to the fragment's own handler; other codes parse the JSON error body's
            // message, and any parsing failure falls back to the empty dialog.
            if (response.code() == 403) {
                availableListBookingsFragment.handleResponse(response);
                return;
            }
            try {
                JSONObject jSONObject = new JSONObject(response.errorBody().string());
                availableListBookingsFragment.showErrorDialogWithListener(ErrorCode.getStatusTitle(jSONObject.getString("message")), ErrorCode.getStatusWithoutErrorCode(jSONObject.getString("message")), ErrorCode.getStatusDetails(jSONObject.getString("message")), null, 2002);
                return;
            } catch (Exception e4) {
                availableListBookingsFragment.showEmptyErrorDialog();
                return;
            }
        }
        // The cached slot list is dropped first, so the cache is rebuilt only from this response.
        com.orhanobut.hawk.Hawk.delete("FREE_LOCATIONS");
        ArrayList arrayList = new ArrayList();
        // Hawk.get returns null when nothing is stored under the key, and the checks below treat
        // that as no fixed parking.
        ModulesOrganization modulesOrganization = (ModulesOrganization) com.orhanobut.hawk.Hawk.get("MODULES_ORGANIZATION");
        // Fixed parking slots are loaded separately
        if (availableListBookingsFragment.hasFixedParkingRule() && modulesOrganization != null && modulesOrganization.getHasFixedParking()) {
            arrayList.addAll(response.body().getParkingSlots());
            com.orhanobut.hawk.Hawk.put("FREE_LOCATIONS", arrayList);
            ParkingSlotsAvailableRequest parkingSlotsAvailableRequest = this.request;
            availableListBookingsFragment.onFetchCededSlots(parkingSlotsAvailableRequest.getBuildingId(), parkingSlotsAvailableRequest.getFloorId(), parkingSlotsAvailableRequest.getSubcategoryId(), parkingSlotsAvailableRequest.getBookingDays(), this.notifyEvent);
            return;
        }
        // An empty result with fixed parking enabled still fetches ceded slots, then goes on to
        // store the empty list, reload locations and post the event.
        if (response.body().getParkingSlots().isEmpty()) {
            if (modulesOrganization != null && modulesOrganization.getHasFixedParking()) {
                ParkingSlotsAvailableRequest parkingSlotsAvailableRequest2 = this.request;
                availableListBookingsFragment.onFetchCededSlots(parkingSlotsAvailableRequest2.getBuildingId(), parkingSlotsAvailableRequest2.getFloorId(), parkingSlotsAvailableRequest2.getSubcategoryId(), parkingSlotsAvailableRequest2.getBookingDays(), this.notifyEvent);
            }
        } else {
            arrayList.addAll(response.body().getParkingSlots());
        }
        com.orhanobut.hawk.Hawk.put("FREE_LOCATIONS", arrayList);
        availableListBookingsFragment.loadLocationsAsync();
        // The event carries the fragment's current selected floor and its index.
        if (this.notifyEvent) {
            EventBusActivityScope.getDefault(availableListBookingsFragment.getActivity()).post(new BookingEvent(1, availableListBookingsFragment.selectedFloor, availableListBookingsFragment.selectedFloorIndex));
        }
    }
}
