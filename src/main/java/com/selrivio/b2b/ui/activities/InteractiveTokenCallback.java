/*
 * Receives the result of an interactive MSAL token request for the main activity. On success, it
 * hands the access token to d_2.b with the key "USER_OUTLOOK_TOKEN" and then refreshes the
 * activity's auth token. On error, it clears loading, logs, and uses the shared MSAL exception
 * handler. Cancellation does nothing.
 */
package com.selrivio.b2b.ui.activities;

import android.os.Bundle;

import com.selrivio.b2b.application.GlobalApplication;
import com.microsoft.identity.client.AuthenticationCallback;
import com.microsoft.identity.client.IAuthenticationResult;
import com.microsoft.identity.client.exception.MsalException;
import com.orhanobut.hawk.Hawk;

import app.util.LogLevel;

/**
 * Interactive MSAL token callback of {@link MainActivity}.
 */
public final class InteractiveTokenCallback implements AuthenticationCallback {

    public final MainActivity activity;

    public InteractiveTokenCallback(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Nothing is cleared here, so a loading state set before the request stays as it was.
     */
    @Override
    public final void onCancel() {
    }

    @Override
    public final void onError(MsalException exception) {
        // Loading is cleared before logging, so it is reset even if both log attempts fail.
        activity.setLoading(false);

        try {
            activity.logEvent(GlobalApplication.getUserInfo().getEmail(), "MSAL",
                    "Activityinteractivetoken - " + exception.getErrorCode(),
                    LogLevel.ERROR.getTipo());
        } catch (Exception e) {
            Bundle bundle = new Bundle();
            bundle.putString("error", "Activityinteractivetoken " +
                    exception.getErrorCode() + exception.getMessage());
            GlobalApplication.analytics.logEvent("MSAL", bundle);
        }

        MainActivity.handleMsalException(activity, exception);
    }

    @Override
    public final void onSuccess(IAuthenticationResult result) {
        // The token is handed over before refreshAuthToken runs, so the refresh comes after the
        // new token is passed on.
        Hawk.put("USER_OUTLOOK_TOKEN", result.getAccessToken());
        activity.refreshAuthToken();
    }
}
