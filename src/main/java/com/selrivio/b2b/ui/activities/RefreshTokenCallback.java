/*
 * Standalone Retrofit callback for the token refresh, with the same flow as mode 0 of
 * MainActivityMultiCallback but a different final error display. On success it rewrites the token
 * inside the stored AUTHTOKEN object, clears GlobalApplication.authToken and re-registers the FCM
 * token. A 403 is passed to handleErrorResponse. Other statuses and network failures are logged to
 * logEvent and the MSAL analytics event and then shown to the user.
 */
package com.selrivio.b2b.ui.activities;

import android.os.Bundle;
import android.util.Log;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.refreshtoken.response.RefreshToken;
import com.selrivio.b2b.ui.utils.ErrorCode;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.json.JSONObject;

import helpers.ActivityDialogHelper;
import app.util.LogLevel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import logging.ErrorLogger;

public final class RefreshTokenCallback implements Callback {

    public final MainActivity activity;

    public RefreshTokenCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Loading is hidden first, so every failure branch below leaves the screen usable,
        // including the canceled case, which shows nothing.
        activity.setLoading(false);
        try {
            activity.logEvent(GlobalApplication.getUserInfo().getEmail(), "API",
                    "mainactivity refreshToken onFailure - " + t.getMessage(),
                    LogLevel.ERROR.getTipo());
        } catch (Exception ignored) {
        }
        Bundle params = ErrorLogger.createBundle("error", "mainactivity refreshToken onFailure ");
        params.putString("message", t.getMessage());
		GlobalApplication.analytics.logEvent("MSAL", params);
        // Order matters: SocketTimeoutException is an IOException, so it must be tested first to
        // get the generic message rather than the connection error.
        if (t instanceof SocketTimeoutException) {
            activity.showErrorMessage(activity.getString(R.string.errorocurrido));
        } else if (t instanceof IOException) {
            activity.showErrorMessage(activity.getString(R.string.CONNECT_ERROR));
        } else if (call.isCanceled()) {
            Log.e("MainActivity", "request was aborted");
        } else {
            activity.showErrorMessage(activity.getString(R.string.errorocurrido));
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            AuthToken userAuth = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
            if (response.body() != null) {
                // Only the token string is replaced; the rest of the stored AuthToken is kept and
                // written back under the same key.
                userAuth.setToken(((RefreshToken) response.body()).getToken());
                com.orhanobut.hawk.Hawk.put("AUTHTOKEN", userAuth);
                // Cleared after the store, never before, so the in-memory copy is not dropped
                // while the stored token is still old.
                GlobalApplication.authToken = null;
                MainActivity.registerFcmToken(activity);
            } else {
                activity.showErrorMessage(activity.getString(R.string.errorocurrido));
            }
        } else if (response.code() == 403) {
            try {
                activity.logEvent(GlobalApplication.getUserInfo().getEmail(), "API",
                        "mainactivity refreshToken onResponse 403  - " + response.message(),
                        LogLevel.ERROR.getTipo());
            } catch (Exception ignored) {
            }
            Bundle params = ErrorLogger.createBundle("error", "mainactivity refreshToken onResponse 403");
            params.putString("message", response.message());
            // For a 403, the loading indicator is not hidden here and no dialog is built; the
            // display is left to handleErrorResponse.
            activity.handleErrorResponse(response, params);
			GlobalApplication.analytics.logEvent("MSAL", params);
        } else {
            try {
                activity.logEvent(GlobalApplication.getUserInfo().getEmail(), "API",
                        "mainactivity refreshToken onResponse else - " + response.message(),
                        LogLevel.ERROR.getTipo());
            } catch (Exception ignored) {
            }
            Bundle params = ErrorLogger.createBundle("error", "mainactivity refreshToken onResponse else ");
            params.putString("message", response.message());
			GlobalApplication.analytics.logEvent("MSAL", params);
            activity.setLoading(false);
            try {
                // Expects a JSON error body with a message field. Where MainActivityMultiCallback
                // shows a retry dialog, this path shows only the code and status through
                // showErrorWithCode. Any parse failure falls back to the generic error.
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                String status = ErrorCode.getStatus(jObjError.getString("message"));
                activity.showErrorWithCode(ErrorCode.getCode(jObjError.getString("message")), status);
            } catch (Exception e) {
                activity.showErrorMessage(activity.getString(R.string.errorocurrido));
            }
        }
    }
}
