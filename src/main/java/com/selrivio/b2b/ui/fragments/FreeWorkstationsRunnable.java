/*
 * Processes a free-workstations response for the booking screen, reaching the BookingFragment
 * through the callback held in the fragment field. A successful body replaces the FREE_LOCATIONS
 * entry in Hawk storage. If any resources came back, it opens either the map or the resource list;
 * an empty result refreshes the booking view instead. Errors go to the 403 handler or to a dialog
 * built from the JSON error message.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;

import com.selrivio.b2b.data.models.availableresources.response.FreeWorkstationResponse;
import com.selrivio.b2b.ui.utils.ErrorCode;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Response;

public final class FreeWorkstationsRunnable implements Runnable {
    public final BookingFreeFixedWorkstationsCallback fragment;
    public final Response response;
    public final boolean multiple;

    public FreeWorkstationsRunnable(final BookingFreeFixedWorkstationsCallback fragment, final Response response, final boolean multiple) {
        this.fragment = fragment;
        this.response = response;
        this.multiple = multiple;
    }

    @Override
    public void run() {
        BookingFragment bookingFragment = this.fragment.fragment;
        Response responseSafe = this.response;

        if (responseSafe.isSuccessful()) {
            Log.i("BookingFragment", "SUCCESSFULL getFreeFixedWorkstationsCeded ->" + ((FreeWorkstationResponse) responseSafe.body()).toString());
            // The old entry is deleted before the size check, so an empty result leaves no
            // FREE_LOCATIONS stored at all rather than a stale list.
            com.orhanobut.hawk.Hawk.delete("FREE_LOCATIONS");
            ArrayList arrayListLocation = new ArrayList<>();
            if (((FreeWorkstationResponse) responseSafe.body()).getFreeResources().size() > 0) {
                arrayListLocation.addAll(((FreeWorkstationResponse) responseSafe.body()).getFreeResources());
                com.orhanobut.hawk.Hawk.put("FREE_LOCATIONS", arrayListLocation);

                // When multiple is set, the map opens with multiple selection in MANAGED_BOOKING
                // mode and single selection in every other mode. Without it, the plain resource
                // list opens with false.
                if (this.multiple) {
                    if (bookingFragment.bookingMode.equals("MANAGED_BOOKING")) {
                        bookingFragment.openAvailableMap(AvailableMapFragment.SelectionMode.MULTIPLE_SELECTION);
                    } else {
                        bookingFragment.openAvailableMap(AvailableMapFragment.SelectionMode.SINGLE_SELECTION);
                    }
                } else {
                    bookingFragment.openAvailableResources(false);
                }
            } else {
                // When repeat dates are present the whole booking view is refreshed; otherwise
                // only the floors are. In both cases refreshOnUiThreadWithFlag(true) follows.
                if (bookingFragment.repeatDates != null && !bookingFragment.repeatDates.isEmpty())
                    BookingFragment.refreshOnUiThread(bookingFragment);
                else
                    BookingFragment.refreshFloorsOnUiThread(bookingFragment);
                bookingFragment.refreshOnUiThreadWithFlag(true);
            }
        } else {
            if (responseSafe.code() == 403) { // error 403
                bookingFragment.handleResponse(responseSafe);
            } else {
                try {
                    // A non-JSON error body, a missing message field or a null error body falls
                    // into the catch and shows the generic error dialog.
                    JSONObject jsonError = new JSONObject((responseSafe.errorBody().string()));
                    bookingFragment.showErrorDialog(ErrorCode.getStatusTitle(jsonError.getString("message")), ErrorCode.getStatusWithoutErrorCode(jsonError.getString("message")), ErrorCode.getStatusDetails(jsonError.getString("message")));
                } catch (Exception e) {
                    bookingFragment.showEmptyErrorDialog();
                }
            }
        }
    }
}
