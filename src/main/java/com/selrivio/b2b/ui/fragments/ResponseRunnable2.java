/*
 * Runs on behalf of a Retrofit callback to finish handling a response, with the mode choosing how.
 * Mode 0 reads a free-spaces-by-floors response for the BookingFragment held by a
 * FreeSpacesByFloorsCallback. Results are stored under FREE_LOCATIONS and the available list opens in single
 * selection; an empty result refreshes the floors and the screen instead. Any other mode treats
 * the response as an error for the EditLocationBookingFragment held by an ApiResponseCallback and
 * shows its message in a dialog.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;

import base.BaseFragment;

import com.selrivio.b2b.data.models.getfreespacesbyfloors.response.FreeSpacesByFloorsResponse;
import com.selrivio.b2b.ui.utils.ErrorCode;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Callback;
import retrofit2.Response;

public final class ResponseRunnable2 implements Runnable {
    public final Callback callback;
    public final int mode;
    public final Response response;

    /**
     * The callback's class must match the mode, because run casts it to FreeSpacesByFloorsCallback for mode
     * 0 and to ApiResponseCallback otherwise. A mismatch throws ClassCastException.
     */
    public ResponseRunnable2(Callback callback, Response response, int i) {
        this.mode = i;
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                BookingFragment fragment = ((FreeSpacesByFloorsCallback) callback).fragment;
                Response response = this.response;
                if (response.isSuccessful()) {
                    Log.i("BookingFragment", "SUCCESSFULL getFreeSpaces ->" + ((FreeSpacesByFloorsResponse) response.body()).toString());
                    com.orhanobut.hawk.Hawk.delete("FREE_LOCATIONS");
                    ArrayList arrayList = new ArrayList();
                    // A size of zero leads to the refresh path, and nothing is stored in that
                    // case.
                    if (((FreeSpacesByFloorsResponse) response.body()).getFreeResources().size() > 0) {
                        arrayList.addAll(((FreeSpacesByFloorsResponse) response.body()).getFreeResources());
                        com.orhanobut.hawk.Hawk.put("FREE_LOCATIONS", arrayList);
                        fragment.openAvailableMap(AvailableMapFragment.SelectionMode.SINGLE_SELECTION);
                    } else {
                        // Floors are refreshed first, and then the screen is refreshed with the
                        // flag set to true.
                        BookingFragment.refreshFloorsOnUiThread(fragment);
                        fragment.refreshOnUiThreadWithFlag(true);
                    }
                } else if (response.code() == 403) {
                    // A 403 goes to handleForbidden instead of an error dialog.
                    fragment.handleResponse(response);
                } else {
                    try {
                        // The error body is parsed as JSON with a message field, and any failure
                        // falls back to the default dialog.
                        JSONObject jSONObject = new JSONObject(response.errorBody().string());
                        fragment.showErrorDialog(ErrorCode.getStatusTitle(jSONObject.getString("message")), ErrorCode.getStatusWithoutErrorCode(jSONObject.getString("message")), ErrorCode.getStatusDetails(jSONObject.getString("message")));
                    } catch (Exception e) {
                        fragment.showEmptyErrorDialog();
                    }
                }   return;
            default:
                // This branch never checks isSuccessful, so the response passed with a non-zero
                // mode must be an error response.
                BaseFragment errorFragment = (EditLocationBookingFragment) ((ApiResponseCallback) callback).fragment;
                Response errorResponse = this.response;
                try {
                    JSONObject errorJson = new JSONObject(errorResponse.errorBody().string());
                    // Unlike mode 0, the message text here comes from ErrorCode.getStatus rather
                    // than getStatusWithoutErrorCode.
                    errorFragment.showErrorDialog(ErrorCode.getStatusTitle(errorJson.getString("message")), ErrorCode.getStatus(errorJson.getString("message")), ErrorCode.getStatusDetails(errorJson.getString("message")));
                } catch (Exception exception) {
                    errorFragment.showEmptyErrorDialog();
                }
        }
    }
}
