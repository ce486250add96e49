/*
 * Callback for the free-workstations request of AvailableListBookingsFragment, which the untyped
 * fragment field must hold. On success it rebuilds the FREE_LOCATIONS entry from the response's
 * free resources, showing the empty view when there are none. It then asks the fragment to refresh
 * and, when requested, builds a BookingEvent for the fragment's date range on the activity-scoped
 * event bus. A 403 goes to handleResponse; other errors show the JSON message, or the empty error
 * dialog if that cannot be read.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;

import com.selrivio.b2b.data.models.availableresources.response.FreeWorkstationResponse;
import com.selrivio.b2b.ui.utils.ErrorCode;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import app.holder.BookingEvent;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FreeFixedWorkstationsCallback implements Callback {

    /**
     * When true, a successful load also builds a BookingEvent with code 1 and the fragment's
     * startDate and endDate.
     */
    public final boolean showProgress;
    public final Object fragment;

    public FreeFixedWorkstationsCallback(Object fragment, boolean showProgress) {
        this.fragment = fragment;
        this.showProgress = showProgress;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Log.i("MyBookingsFragment", "onFailure ->" + t.getLocalizedMessage());
        // Failures do not hide the loading view here, and every non-cancelled failure shows the
        // same empty error dialog whatever the throwable type.
        if (call.isCanceled()) {
            Log.e("MyBookingsFragment", "request was aborted");
        } else {
            ((AvailableListBookingsFragment) this.fragment).showEmptyErrorDialog();
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        AvailableListBookingsFragment availableListBookingsFragment = (AvailableListBookingsFragment) this.fragment;
        availableListBookingsFragment.showLoadingView(false, false);
        if (response.isSuccessful()) {
            Log.i("MyBookingsFragment", "SUCCESSFULL getFreeWorkstations ->" + ((FreeWorkstationResponse) response.body()).toString());
            Hawk.delete("FREE_LOCATIONS");
            List allSpaces = new ArrayList<>();
            // getFreeResources() must be non-null; with zero entries the empty view is shown and
            // allSpaces stays empty.
            if (((FreeWorkstationResponse) response.body()).getFreeResources().size() > 0) {
                allSpaces.addAll(((FreeWorkstationResponse) response.body()).getFreeResources());
            } else {
                AvailableListBookingsFragment.updateResults(availableListBookingsFragment, new ArrayList());
                allSpaces.clear();
            }
            Hawk.put("FREE_LOCATIONS", allSpaces);
            // Runs on both the empty and the non-empty path, after FREE_LOCATIONS has been
            // written.
            availableListBookingsFragment.loadLocationsAsync();
            if (showProgress) {
                EventBusActivityScope.getDefault(availableListBookingsFragment.getActivity()).post(new BookingEvent(1, availableListBookingsFragment.selectedFloor, availableListBookingsFragment.selectedFloorIndex));
            }
        } else {
            // A 403 is handed to the fragment's handleResponse; any other status tries to show the
            // server's message.
            if (response.code() == 403) {
                availableListBookingsFragment.handleResponse(response);
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
                    availableListBookingsFragment.showErrorDialog(ErrorCode.getStatusTitle(jsonObject.getString("message")), ErrorCode.getStatusWithoutErrorCode(jsonObject.getString("message")), ErrorCode.getStatusDetails(jsonObject.getString("message")));

                } catch (Exception e) {
                    availableListBookingsFragment.showEmptyErrorDialog();
                }

            }

        }
    }
}
