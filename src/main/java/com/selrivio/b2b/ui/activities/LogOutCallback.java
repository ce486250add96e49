/*
 * Serves as both the MSAL client-creation listener and the sign-out callback for the main
 * activity, with the constructor's mode choosing how an error is handled. Mode 0 logs under
 * "MainActivity03" and defers to the activity's MSAL exception handling. Any other mode treats the
 * error as a failed sign-out. It clears the two login flags and logs the user out anyway, which is
 * the same ending a successful sign-out takes.
 */
package com.selrivio.b2b.ui.activities;

import android.os.Bundle;

import com.selrivio.b2b.application.GlobalApplication;
import com.microsoft.identity.client.IPublicClientApplication;
import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;
import com.orhanobut.hawk.Hawk;

import app.util.LogLevel;
import logging.ErrorLogger;

/**
 * MSAL client creation and sign-out callback of {@link MainActivity}; the mode selects the error handling.
 */
public final class LogOutCallback implements
        IPublicClientApplication.ISingleAccountApplicationCreatedListener,
        ISingleAccountPublicClientApplication.SignOutCallback {

    /**
     * 0 selects the client-creation error path; every other value selects the sign-out error path.
     */
    public final int mode;
    public final MainActivity activity;

    public LogOutCallback(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onCreated(ISingleAccountPublicClientApplication application) {
        // The client is stored before the silent-token request so that call can use it.
        activity.msalClient = application;
        activity.acquireTokenSilently();
    }

    @Override
    public final void onError(MsalException exception) {
        switch (mode) {
            case 0: {
                try {
                    activity.logEvent(GlobalApplication.getUserInfo().getEmail(), "MSAL",
                            "MainActivity03 " + exception.getErrorCode() + exception.getMessage(),
                            LogLevel.ERROR.getTipo());
                } catch (Exception e) {
                    Bundle bundle = new Bundle();
                    bundle.putString("error", "MainActivity03 " + exception.getErrorCode() + exception.getMessage());
                    GlobalApplication.analytics.logEvent("MSAL", bundle);
                }
                MainActivity.handleMsalException(activity, exception);
                return;
            }
            default: {
                // The loading state is cleared before logging, so it is reset even if both logging
                // attempts fail.
                activity.setLoading(false);
                try {
                    activity.logEvent(GlobalApplication.getUserInfo().getEmail(), "MSAL",
                            "mainactivity logOut onError " + " - " + exception.getMessage(),
                            LogLevel.ERROR.getTipo());
                } catch (Exception e) {
                    // In the fallback, the event text and the exception message are stored under
                    // separate bundle keys.
                    Bundle bundle = ErrorLogger.createBundle("error", "mainactivity logOut onError ");
                    bundle.putString("message", exception.getMessage());
                    GlobalApplication.analytics.logEvent("MSAL", bundle);
                }
                // The two flags are passed as false before logout, the same sequence onSignOut
                // uses.
                Hawk.put("ISLOGINOUTLOOK", false);
                Hawk.put("ISSOCIALLOGIN", false);
                activity.logout();
            }
        }
    }

    @Override
    public void onSignOut() {
        Hawk.put("ISLOGINOUTLOOK", false);
        Hawk.put("ISSOCIALLOGIN", false);
        activity.logout();
    }
}
