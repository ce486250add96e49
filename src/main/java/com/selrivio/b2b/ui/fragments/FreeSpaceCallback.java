/*
 * Handles the Retrofit reply to a free-space query for an EditLocationBookingFragment, and both
 * callbacks hide the loading view first. A successful reply with resources stores them in Hawk
 * under FREE_LOCATIONS and opens the available-resources map in single selection. An empty reply
 * calls postLoader instead, a 403 goes to handleResponse, and other failures become error dialogs.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.availableresources.response.FreeSpaceResponse;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.selrivio.b2b.ui.utils.ErrorCode;
import logging.ErrorLogger;

public final class FreeSpaceCallback implements Callback {
    public final EditLocationBookingFragment fragment;

    public FreeSpaceCallback(EditLocationBookingFragment editLocationBookingFragment) {
        this.fragment = editLocationBookingFragment;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable throwable) {
        ErrorLogger.logFailure(throwable, new StringBuilder("onFailure ->"), "BookingFragment");
        EditLocationBookingFragment editLocationBookingFragment = this.fragment;
        editLocationBookingFragment.showLoadingView(false, false);
        // SocketTimeoutException is itself an IOException, so it is tested first to get the empty
        // dialog instead of the CONNECT_ERROR text. Cancellation is checked only for throwables
        // that are not IOExceptions.
        if (throwable instanceof SocketTimeoutException) {
            editLocationBookingFragment.showEmptyErrorDialog();
        } else if (throwable instanceof IOException) {
            editLocationBookingFragment.showErrorDialog("", editLocationBookingFragment.getResources().getString(R.string.CONNECT_ERROR), "");
        } else if (call.isCanceled()) {
            Log.e("BookingFragment", "request was aborted");
        } else {
            editLocationBookingFragment.showEmptyErrorDialog();
        }
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        EditLocationBookingFragment editLocationBookingFragment = this.fragment;
        editLocationBookingFragment.showLoadingView(false, false);
        if (response.isSuccessful()) {
            Log.i("BookingFragment", "SUCCESSFULL getFreeSpaces ->" + ((FreeSpaceResponse) response.body()).toString());
            // The old list is deleted before anything is stored, so an empty reply leaves no list
            // from an earlier query under FREE_LOCATIONS.
            com.orhanobut.hawk.Hawk.delete("FREE_LOCATIONS");
            ArrayList arrayList = new ArrayList();
            // A size of zero skips the map and calls postLoader; a null list from getFreeResources
            // would throw NullPointerException here.
            if (((FreeSpaceResponse) response.body()).getFreeResources().size() > 0) {
                arrayList.addAll(((FreeSpaceResponse) response.body()).getFreeResources());
                com.orhanobut.hawk.Hawk.put("FREE_LOCATIONS", arrayList);
                editLocationBookingFragment.openAvailableResources(AvailableMapFragment.SelectionMode.SINGLE_SELECTION);
                return;
            }
            EditLocationBookingFragment.postLoader(editLocationBookingFragment);
        } else if (response.code() == 403) {
            editLocationBookingFragment.handleResponse(response);
        } else {
            try {
                // The error body is parsed as JSON and its "message" is mapped to a title, a text
                // without the error code, and details. A missing body or key falls back to the
                // empty dialog.
                JSONObject errorJson = new JSONObject(response.errorBody().string());
                editLocationBookingFragment.showErrorDialog(ErrorCode.getStatusTitle(errorJson.getString("message")), ErrorCode.getStatusWithoutErrorCode(errorJson.getString("message")), ErrorCode.getStatusDetails(errorJson.getString("message")));
            } catch (Exception ex) {
                editLocationBookingFragment.showEmptyErrorDialog();
            }
        }
    }
}
