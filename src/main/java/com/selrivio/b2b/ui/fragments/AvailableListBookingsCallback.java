/*
 * Handles the reply to a free-space request made for the available-list bookings screen. A
 * successful reply replaces the "FREE_LOCATIONS" list in Hawk storage with the returned free
 * resources. The fragment then reloads its locations asynchronously and, if asked to, a
 * BookingEvent is posted. A 403 goes to the fragment's own handler. Other error bodies, and
 * transport failures, become error dialogs. Every path first hides the fragment's loading view.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.availableresources.response.FreeSpaceResponse;
import com.selrivio.b2b.ui.utils.ErrorCode;

import app.holder.BookingEvent;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import me.yokeyword.eventbusactivityscope.EventBusActivityScope;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AvailableListBookingsCallback implements Callback<FreeSpaceResponse> {

    /*
     *  When showResult is set, the loaded free spaces are also posted on the activity's event bus.
     */

    public final boolean showResult;
    public final AvailableListBookingsFragment fragment;
    public AvailableListBookingsCallback(AvailableListBookingsFragment fragment, boolean showResult){
        this.fragment = fragment;
        this.showResult = showResult;
    }

    @Override
    public final void onFailure(Call<FreeSpaceResponse> call, Throwable t) {
        Log.d("MyBookingsFragment", "onFailure ->" + t);
        fragment.showLoadingView(false, false);
        // SocketTimeoutException is a subclass of IOException, so it must be tested first; with
        // the two tests swapped, timeouts would show the connection-error text instead.
        if (t instanceof SocketTimeoutException) {
            fragment.showEmptyErrorDialog();
        } else if (t instanceof IOException) {
            fragment.showErrorDialog("", fragment.getResources().getString(R.string.CONNECT_ERROR),
                    "");
        } else {
            // A cancelled call is only logged, so aborting a request never opens a dialog.
            if (call.isCanceled()) {
                Log.e("MyBookingsFragment", "request was aborted");
            } else {
                fragment.showEmptyErrorDialog();
            }
        }
    }

    @Override
    public final void onResponse(Call<FreeSpaceResponse> call, Response<FreeSpaceResponse> response) {
        fragment.showLoadingView(false, false);
        if (response.isSuccessful()) {
            Log.i("MyBookingsFragment", "SUCCESSFULL getFreeSpaces ->" + response.body().toString());
            // Deleting before the put means an empty reply still replaces the previous search's
            // stored list rather than leaving it behind.
            com.orhanobut.hawk.Hawk.delete("FREE_LOCATIONS");
            ArrayList _freeSpaces = new ArrayList<>();
            int lenFreeSpaces = response.body().getFreeResources().size();
            if (lenFreeSpaces > 0) {
                _freeSpaces.addAll(response.body().getFreeResources());
            } else {
                // With no free resources, the fragment is told to show an empty result before the
                // empty list is stored.
                AvailableListBookingsFragment.updateResults(fragment, new ArrayList());
                _freeSpaces.clear();
            }
            com.orhanobut.hawk.Hawk.put("FREE_LOCATIONS", _freeSpaces);
            fragment.loadLocationsAsync();
            if(showResult){
                EventBusActivityScope.getDefault(fragment.getActivity()).post(new BookingEvent(1, fragment.selectedFloor, fragment.selectedFloorIndex));
            }
        } else if (response.code() == 403) {
            fragment.handleResponse(response);
        } else {
            try {
                // The error body must be JSON with a "message" string. A null body, non-JSON text
                // or a missing key throws, and is caught below as a generic error dialog.
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                fragment.showErrorDialog(ErrorCode.getStatusTitle(jObjError.getString("message")), ErrorCode.getStatusWithoutErrorCode(jObjError.getString("message")), ErrorCode.getStatusDetails(jObjError.getString("message")));
            } catch (Exception e) {
                fragment.showEmptyErrorDialog();
            }
        }
    }
}
