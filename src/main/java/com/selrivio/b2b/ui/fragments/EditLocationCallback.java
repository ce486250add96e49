/*
 * Retrofit callback for the free-spaces-by-floors request of an EditLocationBookingFragment; both
 * outcomes first hide the loading view. A successful response with free resources is passed on
 * under FREE_LOCATIONS and opens the available map in single selection, while an empty one posts
 * the loader instead. A 403 goes to handleResponse. Other failures become error dialogs, except a
 * cancelled call, which is only logged.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.getfreespacesbyfloors.response.FreeSpacesByFloorsResponse;
import com.selrivio.b2b.ui.utils.ErrorCode;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import logging.ErrorLogger;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EditLocationCallback implements Callback {
    public final EditLocationBookingFragment fragment;

    public EditLocationCallback(EditLocationBookingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        ErrorLogger.logFailure(throwable, new StringBuilder("onFailure ->"), "BookingFragment");
        EditLocationBookingFragment fragment = this.fragment;
        fragment.showLoadingView(false, false);
        // The order matters: SocketTimeoutException is an IOException, so it is tested first. A
        // timeout gets the generic dialog instead of the connection-error message.
        if (throwable instanceof SocketTimeoutException) {
            fragment.showEmptyErrorDialog();
            return;
        }
        if (throwable instanceof IOException) {
            fragment.showErrorDialog("", fragment.getResources().getString(R.string.CONNECT_ERROR), "");
            return;
        }
        // A cancelled call only logs and shows no dialog; anything else falls through to the
        // generic dialog.
        if (call.isCanceled()) {
            Log.e("BookingFragment", "request was aborted");
            return;
        }
        fragment.showEmptyErrorDialog();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        EditLocationBookingFragment fragment = this.fragment;
        fragment.showLoadingView(false, false);
        if (response.isSuccessful()) {
            Log.i("BookingFragment",
                    "SUCCESSFULL getFreeSpaces ->" + ((FreeSpacesByFloorsResponse) response.body()).toString());
            // FREE_LOCATIONS goes to d_2.a on every success, before the new list is built, even
            // when no resources come back.
            com.orhanobut.hawk.Hawk.delete("FREE_LOCATIONS");
            ArrayList list = new ArrayList<>();
            // Only a non-empty resource list is passed on and opens the map. Zero resources post
            // the fragment's loader and open nothing.
            if (((FreeSpacesByFloorsResponse) response.body()).getFreeResources().size() > 0) {
                list.addAll(((FreeSpacesByFloorsResponse) response.body()).getFreeResources());
                com.orhanobut.hawk.Hawk.put("FREE_LOCATIONS", list);
                fragment.openAvailableResources(AvailableMapFragment.SelectionMode.SINGLE_SELECTION);
                return;
            }
            EditLocationBookingFragment.postLoader(fragment);
            return;
        }
        if (response.code() == 403) {
            fragment.handleResponse(response);
            return;
        }
        // An unreadable or absent body, invalid JSON or a missing message key makes this throw,
        // which shows the empty error dialog.
        try {
            JSONObject jsonObject = new JSONObject(response.errorBody().string());
            fragment.showErrorDialog(ErrorCode.getStatusTitle(jsonObject.getString("message")),
                    ErrorCode.getStatusWithoutErrorCode(jsonObject.getString("message")),
                    ErrorCode.getStatusDetails(jsonObject.getString("message")));
            return;
        } catch (Exception exception) {
            fragment.showEmptyErrorDialog();
            return;
        }
    }
}
