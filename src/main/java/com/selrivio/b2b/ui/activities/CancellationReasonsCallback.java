/*
 * Handles the cancellation reasons response for MainActivity and chains the next request. A
 * successful body is kept under CANCELLATIONREASONS. The cancellation policy is then requested
 * with the stored auth token, the client version string and the last sync time, and its result
 * goes to another callback built with the activity. Failures and error bodies map to the same
 * messages as in the other MainActivity callbacks.
 */
package com.selrivio.b2b.ui.activities;

import android.util.Log;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.ui.utils.ErrorCode;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.List;

import helpers.ActivityDialogHelper;
import logging.ErrorLogger;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * app::Callback<T>
 * Takes care of the response of a call to the REST API.
 *
 */

public final class CancellationReasonsCallback implements Callback {

    public final MainActivity activity;

    public CancellationReasonsCallback(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        MainActivity activity = this.activity;
        ErrorLogger.logFailure(throwable, ActivityDialogHelper.buildLogMessage(activity, false, "onFailure ->"), "MainActivity");

        // SocketTimeoutException is checked before IOException because it is a subclass, so
        // timeouts get the generic error text rather than the connection one.
        if (throwable instanceof SocketTimeoutException) {
            activity.showErrorMessage(activity.getString(R.string.errorocurrido));
        } else if (throwable instanceof IOException) {
            activity.showErrorMessage(activity.getString(R.string.CONNECT_ERROR));
        } else {
            if (call.isCanceled()) {
                Log.e("MainActivity", "request was aborted");
            } else {
                // show an other message
                activity.showErrorMessage(activity.getString(R.string.errorocurrido));
            }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            Hawk.put("CANCELLATIONREASONS", (List) response.body());
            AuthToken authToken = (AuthToken) Hawk.get("AUTHTOKEN");
            //now get the last sync
            long lastSync = GlobalApplication.lastSyncTime;
            Call result = activity.apiService.getResourcesWithAccess(ErrorLogger.appendToken(authToken, new StringBuilder("Bearer ")), "ANDROID/3.11.7", lastSync);

            // The policy call starts only after the reasons have arrived, so a failed or rejected
            // reasons request never fetches the policy.
            result.enqueue(new androidx.lifecycle.h0_2(2, activity));
        } else {
            try {
                JSONObject o = new JSONObject(response.errorBody().string());
                String message = o.getString("message");
                activity.showErrorMessage(ErrorCode.getStatus(message));
            } catch (Exception e) {
                activity.showErrorMessage(activity.getString(R.string.errorocurrido));
            }
        }
    }
}
