/*
 * Handles the free-spaces-by-building reply for EditLocationBookingFragment. A non-empty list of
 * free resources is stored in Hawk under FREE_LOCATIONS and the single-selection resource picker
 * opens. An empty list hands over to the fragment's postLoader instead. Every outcome first hides
 * the loading view, and failures end in the fragment's 403 handling, a parsed error dialog or the
 * empty error dialog.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;

import com.selrivio.b2b.data.models.getfreespacesbybuildings.response.FreeSpacesByBuildingResponse;
import com.selrivio.b2b.ui.utils.ErrorCode;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import base.BaseFragment;
import logging.ErrorLogger;

public final class FreeSpacesCallback implements Callback {
    public final EditLocationBookingFragment fragment;

    public FreeSpacesCallback(EditLocationBookingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        ErrorLogger.logFailure(t, new StringBuilder("onFailure ->"), "BookingFragment");
        BaseFragment fragment = this.fragment;
        fragment.showLoadingView(false, false);
        // Timeouts, other I/O errors and unknown failures all show the same empty error dialog;
        // only a cancelled call that is not an I/O error is merely logged.
        if (t instanceof SocketTimeoutException) {
            fragment.showEmptyErrorDialog();
        } else if (t instanceof IOException) {
            fragment.showEmptyErrorDialog();
        } else if (call.isCanceled()) {
            Log.e("BookingFragment", "request was aborted");
        } else {
            fragment.showEmptyErrorDialog();
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        EditLocationBookingFragment fragment = this.fragment;
        fragment.showLoadingView(false, false);
        if (response.isSuccessful()) {
            // The whole response body is written to the info log.
            Log.i("BookingFragment", "SUCCESSFULL getFreeSpaces ->" + ((FreeSpacesByBuildingResponse)response.body()).toString());
            // The old list is removed before anything is stored, so an empty reply leaves
            // FREE_LOCATIONS absent.
            Hawk.delete("FREE_LOCATIONS");
            ArrayList freeWorkstations = new ArrayList();
            if (((FreeSpacesByBuildingResponse)response.body()).getFreeResources().size() > 0) {
                freeWorkstations.addAll(((FreeSpacesByBuildingResponse)response.body()).getFreeResources());
                Hawk.put("FREE_LOCATIONS", freeWorkstations);
                fragment.openAvailableResources(AvailableMapFragment.SelectionMode.SINGLE_SELECTION);
            } else {
                // An empty reply does not open the picker; postLoader is called on the fragment
                // instead.
                EditLocationBookingFragment.postLoader(fragment);
            }
        } else if (response.code() == 403) {
            fragment.handleResponse(response);
        } else {
            try {
                // A JSON error body with a message field gives the dialog texts; any read or parse
                // failure falls back to the empty error dialog.
                JSONObject jsonObjectError = new JSONObject(response.errorBody().string());
                String message = jsonObjectError.getString("message");
                fragment.showErrorDialog(ErrorCode.getStatusTitle(message), ErrorCode.getStatusWithoutErrorCode(message), ErrorCode.getStatusDetails(message));
            } catch (Exception e) {
                fragment.showEmptyErrorDialog();
            }
        }
    }
}
