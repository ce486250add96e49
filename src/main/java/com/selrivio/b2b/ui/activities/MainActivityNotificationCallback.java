/*
 * Drives several steps of the main activity's startup through the interfaces it implements. A
 * finished token task either registers the device with the API or lets the activity continue
 * without notifications. An OnFailureListener failure logs the user out. The smart-parking requests
 * response is stored under a key and, when a parking building is set, chains to the
 * holiday-calendar request handled by SmartParkingAlarmCallback. Without a building, it goes
 * straight to the next-screen or policy check. MSAL client creation and errors are handled the
 * same way as in the activity's other callbacks.
 */
package com.selrivio.b2b.ui.activities;

import android.os.Bundle;
import android.util.Log;

import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.registerdevice.request.Device;
import com.selrivio.b2b.data.models.userpreferences.UserHawkPreferences;
import com.selrivio.b2b.ui.utils.ErrorCode;
import com.microsoft.identity.client.IPublicClientApplication;
import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;
import com.orhanobut.hawk.Hawk;

import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.calendar.RegisterTokenCallback;
import app.util.LogLevel;
import logging.ErrorLogger;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnCompleteListener;

/**
 * Registers the notification token and handles the smart parking requests response of {@link MainActivity}.
 */
public final class MainActivityNotificationCallback implements
        IPublicClientApplication.ISingleAccountApplicationCreatedListener,
        OnFailureListener, Callback, OnCompleteListener {

    public final MainActivity activity;

    public MainActivityNotificationCallback(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * The task result is cast to String, so a successful task must produce text. It is stored
     * under "TOKENNOTIFICATION" and sent as a "GCM" device with the bearer header built from the
     * stored AuthToken.
     */
    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            String token = (String) task.getResult();
            String tokenType = "GCM";
            Hawk.put("TOKENNOTIFICATION", token);
            AuthToken authToken = (AuthToken) Hawk.get("AUTHTOKEN");
            String authorization = "Bearer " + authToken.getToken();
            // The same fixed user-agent string is sent with every API call in these callbacks.
            String userAgent = "ANDROID/3.11.7";

            Device device = new Device();
            device.setToken(token);
            device.setPlatform(tokenType);
            // The registration outcome is handled by RegisterTokenCallback, which receives mode 2
            // and this object.
            activity.apiService.registerDevice(authorization, userAgent, device)
                    .enqueue(new RegisterTokenCallback(2, this));
        } else {
            // A failed token task does not stop startup: after logging, the activity carries on
            // without a notification token.
            activity.setLoading(false);
            try {
                activity.logEvent(GlobalApplication.getUserInfo().getEmail(), "NotificationRegisterToken",
                        "MainActivity06 - " + task.getException().getMessage(),
                        LogLevel.ERROR.getTipo());
            } catch (Exception e) {
                Bundle bundle = new Bundle();
                bundle.putString("error", "MainActivity06 - " + task.getException().getMessage());
                GlobalApplication.analytics.logEvent("NotificationRegisterToken", bundle);
            }
            activity.fetchLocalizedSettings();
        }
    }

    @Override
    public void onCreated(ISingleAccountPublicClientApplication application) {
        // The client is stored before the silent-token request is made.
        activity.msalClient = application;
        activity.acquireTokenSilently();
    }

    @Override
    public void onError(MsalException exception) {
        try {
            activity.logEvent(GlobalApplication.getUserInfo().getEmail(), "MSAL",
                    "MainActivity04 " + exception.getErrorCode() + exception.getMessage(),
                    LogLevel.ERROR.getTipo());
        } catch (Exception e) {
            Bundle bundle = new Bundle();
            bundle.putString("error", "MainActivity04 " + exception.getErrorCode() + exception.getMessage());
            GlobalApplication.analytics.logEvent("MSAL", bundle);
        }
        MainActivity.handleMsalException(activity, exception);
    }

    /**
     * Any failure reported through OnFailureListener clears the loading state and ends in logout,
     * whether or not logging succeeds.
     */
    @Override
    public void onFailure(Exception exception) {
        activity.setLoading(false);
        try {
            activity.logEvent(GlobalApplication.getUserInfo().getEmail(), "GOOGLE",
                    "mainactivity logOut onFailure   - " + exception.getMessage(),
                    LogLevel.ERROR.getTipo());
        } catch (Exception e) {
            Bundle bundle = ErrorLogger.createBundle("error", "mainactivity logOut GOOGLE onFailure");
            // In the fallback, the message comes from the logging exception caught here.
            bundle.putString("message", e.getMessage());
            GlobalApplication.analytics.logEvent("GOOGLE", bundle);
        }
        activity.logout();
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            Hawk.put("SMART_PARKING_REQUESTS", (List) response.body());
            final UserHawkPreferences preferences = GlobalApplication.getUserPreferences();
            // Falls back to an empty string when there is no building, no id, or an empty id, so
            // the check below covers all three cases.
            String buildingId = preferences.getActualSmartParkingBuilding() != null
                    && preferences.getActualSmartParkingBuilding().getId() != null
                    && !preferences.getActualSmartParkingBuilding().getId().isEmpty()
                    ? preferences.getActualSmartParkingBuilding().getId() : "";

            if (!buildingId.isEmpty()) {
                AuthToken authToken = (AuthToken) Hawk.get("AUTHTOKEN");
                String authorization = "Bearer " + authToken.getToken();
                String userAgent = "ANDROID/3.11.7";

                // With a building, navigation is left to SmartParkingAlarmCallback, which runs the
                // next-screen or policy step once the calendars arrive.
                activity.apiService.getBuildingHolidayCalendars(authorization, userAgent, buildingId)
                        .enqueue(new SmartParkingAlarmCallback(activity));
            } else if (GlobalApplication.isParkingBlacklistEnabled())
                activity.fetchBlacklistDates();
            else
                activity.checkPoliciesAndPermissions();
        } else {
            // The error message is split into title, status and details for the dialog; any
            // parsing failure shows the generic error instead.
            try {
                Log.e("MainActivity", response.toString());
                JSONObject errorObj = new JSONObject(response.errorBody().string());
                String errorCode = ErrorCode.getStatusTitle(errorObj.getString("message"));
                String status = ErrorCode.getStatusWithoutErrorCode(errorObj.getString("message"));
                String details = ErrorCode.getStatusDetails(errorObj.getString("message"));
                activity.showStatusDialog(errorCode, status, details);
            } catch (Exception e) {
                Log.e("MainActivity", e.getLocalizedMessage());
                activity.showUnknownError();
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable failure) {
        // The failure is logged before the cancellation check, so aborted calls are recorded too.
        ErrorLogger.logFailure(failure, new StringBuilder("onFailure ->"), "MainActivity");
        activity.setLoading(false);
        if (call.isCanceled())
            Log.e("MainActivity", "request was aborted");
        else
            activity.showUnknownError();
    }
}
