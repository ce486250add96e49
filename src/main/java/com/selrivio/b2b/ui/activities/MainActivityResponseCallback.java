/*
 * Handles a MainActivity request whose successful result picks the next step according to the
 * reload flag. Loading is always hidden first. Errors show a status dialog parsed from the JSON
 * message field, or the unknown error if that parsing fails.
 */
package com.selrivio.b2b.ui.activities;

import android.util.Log;

import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.ui.utils.ErrorCode;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import logging.ErrorLogger;

public final class MainActivityResponseCallback implements Callback {

    public final MainActivity activity;
    public final boolean reload;

    public MainActivityResponseCallback(MainActivity activity, boolean reload) {
        this.activity = activity;
        this.reload = reload;
    }

    @Override
    public void onResponse(Call call, Response response) {
        activity.setLoading(false);
        if (response.isSuccessful()) {
            // On a first load, smart-parking access leads to fetchAccountInfo; otherwise, an
            // enabled parking blacklist leads to fetchBlackListDates, and with neither it goes
            // straight to checkPoliciesAndPermissions. A reload skips both and goes straight to
            // checkPoliciesAndPermissions.
            if (!reload) {
                if (GlobalApplication.hasSmartParkingAccess()) {
                    activity.fetchAccountInfo();
                } else if (GlobalApplication.isParkingBlacklistEnabled()) {
                    activity.fetchBlacklistDates();
                } else {
                    activity.checkPoliciesAndPermissions();
                }
            } else {
                activity.checkPoliciesAndPermissions();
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

    @Override
    public void onFailure(Call call, Throwable t) {
        ErrorLogger.logFailure(t, new StringBuilder("onFailure ->"), "MainActivity");
        activity.setLoading(false);
        // After the throwable is logged, a canceled call stays silent, while any other failure,
        // network or not, shows the unknown error.
        if (call.isCanceled()) {
            Log.e("MainActivity", "request was aborted");
        } else {
            activity.showUnknownError();
        }
    }
}
