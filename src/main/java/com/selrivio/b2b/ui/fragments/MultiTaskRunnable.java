/*
 * Runs one of three unrelated actions chosen by type. The target and payload are cast to whatever
 * that branch expects, so a mismatched pair throws ClassCastException. Type 0 reports a parking
 * booking error, type 1 forwards to CrashlyticsCore, and every other type delivers a typeface to a
 * font callback.
 */
package com.selrivio.b2b.ui.fragments;

import android.graphics.Typeface;

import com.selrivio.b2b.ui.utils.ErrorCode;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.settings.SettingsProvider;

import androidx.core.content.res.ResourcesCompat;

import org.json.JSONObject;

import retrofit2.Response;

public final class MultiTaskRunnable implements Runnable {
    public final Object target;
    public final Object payload;
    public final int type;

    public MultiTaskRunnable(final Object target, final int type, final Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (this.type) {
            case 0:
                FragmentCallback2 fragmentCallback = (FragmentCallback2) this.target;
                Response responseSafe = (Response) this.payload;

                ParkingBookingFragment fragment = (ParkingBookingFragment) fragmentCallback.fragment;
                try {
                    JSONObject jsonError = new JSONObject((responseSafe.errorBody().string()));
                    // A message containing 4000- gets the dedicated simultaneous-booking error.
                    // Other messages use the full status text from getStatus, and an unreadable
                    // body falls back to the generic dialog.
                    if (jsonError.getString("message").contains("4000-")) {
                        ParkingBookingFragment.showSimultaneousBookingError(fragment);
                    } else {
                        fragment.showErrorDialog(ErrorCode.getStatusTitle(jsonError.getString("message")), ErrorCode.getStatus(jsonError.getString("message")), ErrorCode.getStatusDetails(jsonError.getString("message")));
                    }
                } catch (Exception e) {
                    fragment.showEmptyErrorDialog();
                }
                break;

            case 1:
                // Here target must be a CrashlyticsCore and payload a SettingsProvider.
                CrashlyticsCore.j((CrashlyticsCore) this.target, (SettingsProvider) this.payload);
                break;

            default:
                ((ResourcesCompat.FontCallback) this.target).onFontRetrieved((Typeface) this.payload);
                break;
        }
    }
}
