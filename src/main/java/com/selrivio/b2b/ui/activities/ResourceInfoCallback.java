/*
 * Handles one step of a sequential walk over a resources list. Each successful response is cached
 * under its resourceKey in GlobalApplication.cachedBookingsByCity, and then the next index is
 * requested through syncResourceAt. After the last index, fetchPendingEvents runs instead. An
 * error at any index stops the walk and shows a dialog, so later resources are not fetched.
 */
package com.selrivio.b2b.ui.activities;

import android.util.Log;

import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.getinforesource.GetInfoResourceResponse;
import com.selrivio.b2b.ui.utils.ErrorCode;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ResourceInfoCallback implements Callback {

    public final MainActivity activity;
    public final String resourceKey;
    public final int position;
    /**
     * The shared list being walked; position is this call's index into it.
     */
    public final ArrayList resources;

    public ResourceInfoCallback(MainActivity activity, String resourceKey, int position, ArrayList resources) {
        this.activity = activity;
        this.resourceKey = resourceKey;
        this.position = position;
        this.resources = resources;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Every failure hides loading. Timeouts, other I/O errors and unknown errors all show the
        // same unknown-error message; only a canceled call is silent.
        activity.setLoading(false);
        if (t instanceof SocketTimeoutException) {
            activity.showUnknownError();
        } else if (t instanceof IOException) {
            activity.showUnknownError();
        } else if (call.isCanceled()) {
            Log.e("MainActivity", "request was aborted");
        } else {
            activity.showUnknownError();
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            HashMap cachedBookingsByCity = GlobalApplication.cachedBookingsByCity;
            // The map is created on the first response and written back to the global field after
            // the put. The cache therefore holds one entry per key, and a repeated key replaces
            // the earlier response.
            if (cachedBookingsByCity == null) {
                cachedBookingsByCity = new HashMap<>();
            }
            GetInfoResourceResponse resourceInfo = (GetInfoResourceResponse) response.body();
            cachedBookingsByCity.put(resourceKey, resourceInfo);
            GlobalApplication.cachedBookingsByCity = cachedBookingsByCity;

            // Example: with three resources, the callbacks for positions 0 and 1 request positions
            // 1 and 2. The callback for position 2 sees 2 + 1 == 3 and calls fetchPendingEvents.
            if (position + 1 == resources.size()) {
                activity.fetchPendingEvents();
            } else {
                activity.syncResourceAt(resources, position + 1);
            }

        } else {
            try {
                Log.e("MainActivity", response.toString());
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                String title = ErrorCode.getStatusTitle(jObjError.getString("message"));
                String message = ErrorCode.getStatusWithoutErrorCode(jObjError.getString("message"));
                String status = ErrorCode.getStatusDetails(jObjError.getString("message"));
                activity.showStatusDialog(title, message, status);
            } catch (Exception e) {
                Log.e("MainActivity", e.getLocalizedMessage());
                activity.showUnknownError();
            }
        }
    }
}
