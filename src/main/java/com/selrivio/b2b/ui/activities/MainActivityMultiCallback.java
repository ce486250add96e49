/*
 * Serves as the Retrofit callback for three MainActivity requests. The int mode fixed at
 * construction picks which branch of onResponse and onFailure runs, so an instance must be paired
 * with the call it was created for. Mode 0 stores a refreshed token and re-registers the FCM
 * token. Mode 1 always ends in a LogoutTask, whether the server answered or not. Every other mode
 * stores parsed blacklist dates and then moves on to the policy check. Errors go to the activity's
 * logEvent, to the MSAL analytics event and to the user through dialogs, and a canceled task sends
 * the user back to the login screen.
 */
package com.selrivio.b2b.ui.activities;

import android.os.Bundle;
import android.util.Log;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.getblacklistdates.response.BlackListDates;
import com.selrivio.b2b.data.models.refreshtoken.response.RefreshToken;
import com.selrivio.b2b.ui.utils.ErrorCode;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import helpers.ActivityDialogHelper;
import org.threeten.bp.LocalDate;
import app.util.LogLevel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.android.gms.tasks.OnCanceledListener;
import logging.ErrorLogger;

/**
 * Handles several MainActivity requests, chosen by mode:
 *   mode 0 — refreshToken onResponse/onFailure
 *   mode 1 — logout onResponse/onFailure
 *   any other mode — blacklist dates onResponse/onFailure
 * Also implements OnCanceledListener.onCanceled().
 */
public final class MainActivityMultiCallback implements Callback, OnCanceledListener {

    /**
     * Selects the branch: 0 for the token refresh, 1 for logout, and anything else, for example 2
     * or -1, for blacklist dates. It is final, so a callback never changes role.
     */
    public final int mode;
    public final MainActivity activity;

    public MainActivityMultiCallback(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onCanceled() {
        // Cancellation is treated as a lost session: no retry is offered, and the login screen is
        // shown.
        activity.showLoginScreen();
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (mode) {
            case 0: { // refreshToken onResponse
                if (response.isSuccessful()) {
                    // Reads the stored AUTHTOKEN entry and replaces only its token string, so the
                    // other fields of the stored AuthToken survive the refresh.
                    AuthToken userAuth = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
                    if (response.body() != null) {
                        userAuth.setToken(((RefreshToken) response.body()).getToken());
                        com.orhanobut.hawk.Hawk.put("AUTHTOKEN", userAuth);
                        // Cleared only after the updated token is written back above, so the
                        // in-memory copy is never dropped while the stored token is still the old
                        // one.
                        GlobalApplication.authToken = null;
                        // Reached only on a successful refresh that has a body; a 2xx response
                        // with an empty body falls to the generic error instead.
                        MainActivity.registerFcmToken(activity);
                    } else {
                        activity.showErrorMessage(activity.getString(R.string.errorocurrido));
                    }
                } else if (response.code() == 403) {
                    // Logging is best effort: any exception from reading the user's email or from
                    // logEvent is swallowed, so the error handling below still runs.
                    try {
                        activity.logEvent(GlobalApplication.getUserInfo().getEmail(), "API",
                                "SOCIAL LOGIN mainactivity refreshToken onResponse 403  - " + response.message(),
                                LogLevel.ERROR.getTipo());
                    } catch (Exception ignored) {
                    }
                    Bundle params = ErrorLogger.createBundle("error", "mainactivity refreshToken onResponse 403");
                    params.putString("message", response.message());
                    // The 403 path passes the response and the bundle to handleErrorResponse
                    // before the analytics event is logged. Unlike the other error path, it does
                    // not hide the loading indicator here.
                    activity.handleErrorResponse(response, params);
					GlobalApplication.analytics.logEvent("MSAL", params);
                } else {
                    try {
                        activity.logEvent(GlobalApplication.getUserInfo().getEmail(), "API",
                                "SOCIAL LOGIN mainactivity refreshToken onResponse else  - " + response.message(),
                                LogLevel.ERROR.getTipo());
                    } catch (Exception ignored) {
                    }
                    Bundle params = ErrorLogger.createBundle("error", "mainactivity refreshToken onResponse else ");
                    params.putString("message", response.message());
					GlobalApplication.analytics.logEvent("MSAL", params);
                    // Loading is hidden on this path before any dialog is shown.
                    activity.setLoading(false);
                    try {
                        // The error body is expected to be JSON with a message field, which
                        // ErrorCode splits into title, text, details and code. A missing body,
                        // non-JSON text or an absent field throws and falls to the generic error
                        // string.
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        activity.showRetryDialog(
                                ErrorCode.getStatusTitle(jObjError.getString("message")),
                                ErrorCode.getStatusWithoutErrorCode(jObjError.getString("message")),
                                ErrorCode.getStatusDetails(jObjError.getString("message")),
                                ErrorCode.getCode(jObjError.getString("message")));
                    } catch (Exception e) {
                        activity.showErrorMessage(activity.getString(R.string.errorocurrido));
                    }
                }
                break;
            }
            case 1: { // logout onResponse
                // Logout completes locally even on an unsuccessful status: the response is not
                // inspected, loading is hidden and LogoutTask runs.
                activity.setLoading(false);
                new LogoutTask(activity).execute();
                break;
            }
            default: { // blacklist onResponse
                if (response.isSuccessful()) {
                    // Raw list holding whatever CalendarDate.parseDate returns, one entry per
                    // penalty date, in the order the server sent them.
                    List blackListDateList = new ArrayList<>();
                    List<BlackListDates> list = (List<BlackListDates>) response.body();
                    // A null or empty body still stores an empty list, overwriting any dates from
                    // an earlier fetch.
                    if (list != null && !list.isEmpty()) {
                        for (BlackListDates element : list) {
                            blackListDateList.add(LocalDate.parse(element.getPenaltyDate()));
                        }
                    }
                    // Stored under BLACK_LIST_DATES before checkPoliciesAndPermissions is called.
                    com.orhanobut.hawk.Hawk.put("BLACK_LIST_DATES", blackListDateList);
                    activity.checkPoliciesAndPermissions();
                } else {
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String title = ErrorCode.getStatusTitle(jObjError.getString("message"));
                        // Uses getStatus here, where the token path uses getStatusWithoutErrorCode
                        // for the dialog text.
                        String message = ErrorCode.getStatus(jObjError.getString("message"));
                        String status = ErrorCode.getStatusDetails(jObjError.getString("message"));
                        activity.showStatusDialog(title, message, status);
                    } catch (Exception e) {
                        // Any failure while reading or parsing the error body shows the generic
                        // unknown error.
                        activity.showUnknownError();
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        switch (mode) {
            case 0: { // refreshToken onFailure
                // The refresh failure is logged first and then mapped to a message. A timeout
                // gives the generic error, any other IOException gives the connection error, and a
                // canceled call gets only a log line with no dialog.
                activity.setLoading(false);
                try {
                    activity.logEvent(GlobalApplication.getUserInfo().getEmail(), "API",
                            "mainactivity refreshToken onFailure  - " + t.getMessage(),
                            LogLevel.ERROR.getTipo());
                } catch (Exception ignored) {
                }
                Bundle params = ErrorLogger.createBundle("error", "mainactivity refreshToken onFailure ");
                params.putString("message", t.getMessage());
                GlobalApplication.analytics.logEvent("MSAL", params);
                if (t instanceof SocketTimeoutException) {
                    activity.showErrorMessage(activity.getString(R.string.errorocurrido));
                } else if (t instanceof IOException) {
                    activity.showErrorMessage(activity.getString(R.string.CONNECT_ERROR));
                } else if (call.isCanceled()) {
                    Log.e("MainActivity", "request was aborted");
                } else {
                    activity.showErrorMessage(activity.getString(R.string.errorocurrido));
                }
                break;
            }
            case 1: { // logout onFailure
                activity.setLoading(false);
                try {
                    activity.logEvent(GlobalApplication.getUserInfo().getEmail(), "API",
                            "mainactivity MAPISERVICE logOut onFailure   - " + t.getMessage(),
                            LogLevel.ERROR.getTipo());
                } catch (Exception ignored) {
                }
                // A network failure on logout is logged but does not block the logout; LogoutTask
                // runs exactly as it does after a response.
                new LogoutTask(activity).execute();
                break;
            }
            default: { // blacklist onFailure
                // Blacklist failures are only logged: no dialog is shown, and
                // checkPoliciesAndPermissions is not called from here.
                activity.setLoading(false);
                if (t instanceof SocketTimeoutException) {
                    Log.e("MainActivity", "SocketTimeoutException: " + t.getMessage());
                } else {
                    Log.e("MainActivity", "Error: " + t.getMessage());
                }
                break;
            }
        }
    }
}
