/*
 * Handles the reply listing the user's parking cessions for MainActivity. On success it keeps only
 * cessions for the user's fixed parking slot and marks the slot to give its place when a matching
 * cession passes the start-date check. It then hands both slot and list to d_2.b. Finally it
 * either hides the loading screen on a refresh or continues to fetchYearBookings on an initial
 * load. Errors and failures show a message and stop the chain.
 */
package com.selrivio.b2b.ui.activities;

import android.util.Log;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.getuserfixedparkingcessions.response.CessionParking;
import com.selrivio.b2b.data.models.getuserfixedparkingcessions.response.GetUserCessionsResponse;
import com.selrivio.b2b.data.models.getuserfixedparkingslot.response.FixedParkingSlot;
import com.selrivio.b2b.ui.utils.ErrorCode;

import helpers.ActivityDialogHelper;
import logging.ErrorLogger;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Iterator;
import java.util.List;

import org.joda.time.DateTime;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CessionsCallback implements Callback {
    public final MainActivity activity;
    public final boolean refresh;

    public CessionsCallback(MainActivity actv, boolean refreshBool) {
        activity = actv;
        refresh = refreshBool;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        StringBuilder stackTrace = ActivityDialogHelper.buildLogMessage(activity, false, "onFailure ->");

        // Every failure is logged first, cancelled calls included.
        ErrorLogger.logFailure(t, stackTrace, "MainActivity");

        MainActivity activity = this.activity;

        if (t instanceof SocketTimeoutException) {
            activity.showErrorMessage(activity.getString(R.string.errorocurrido));
        } else if (t instanceof IOException) {
            activity.showErrorMessage(activity.getString(R.string.CONNECT_ERROR));
        } else {
            if (call.isCanceled()) {
                Log.e("MainActivity", "request was aborted");
                return;
            }
            activity.showErrorMessage(activity.getString(R.string.errorocurrido));
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        MainActivity activity = this.activity;
        boolean refresh = this.refresh;

        // On a refresh, the loading view is hidden up front, whatever the outcome.
        if (refresh) {
            activity.setLoading(false);
        }
        if (response.isSuccessful()) {
            if (response.body() != null && ((GetUserCessionsResponse) response.body()).getCessions() != null && ((GetUserCessionsResponse) response.body()).getCessions().size() > 0) {
                List<CessionParking> cessions = ((GetUserCessionsResponse) response.body()).getCessions();
                // This reads the same key FixedSlotCallback passed the slot under. With no slot,
                // the full cession list is kept unfiltered.
                FixedParkingSlot fixedParkingSlot = (FixedParkingSlot) com.orhanobut.hawk.Hawk.get("USERFIXEDPARKINGSLOT", null);
                if (fixedParkingSlot != null) {
                    if (cessions != null) {
                        Iterator<CessionParking> iter = cessions.iterator();

                        boolean giveCession = false;
                        // Cessions for other slots are removed from the list itself. Example: slot
                        // id 7 with cessions for slots 7, 9 and 7 leaves two entries.
                        while (iter.hasNext()) {
                            CessionParking cession = iter.next();
                            if (cession.getParkingSlotId().equals(fixedParkingSlot.getParkingSlot().getId())) {
                                DateTime cession_start = new DateTime(cession.getStartDate());
                                // Only a cession for this slot whose start date is before
                                // the current time sets giveCession.
                                if (cession_start.isBefore(new DateTime(System.currentTimeMillis()))) {
                                    giveCession = true;
                                }
                            } else {
                                iter.remove();
                            }
                        }

                        // givePlace follows giveCession; with no qualifying cession, the slot is
                        // no longer marked as given away.
                        fixedParkingSlot.getParkingSlot().setGivePlace(giveCession);
                        com.orhanobut.hawk.Hawk.put("USERFIXEDPARKINGSLOT", fixedParkingSlot);
                    } else {
                        fixedParkingSlot.getParkingSlot().setGivePlace(false);
                        com.orhanobut.hawk.Hawk.put("USERFIXEDPARKINGSLOT", fixedParkingSlot);
                    }
                }

                // The filtered list is passed under USERPARKINGCESSIONS. An empty or missing list
                // passes null instead.
                com.orhanobut.hawk.Hawk.put("USERPARKINGCESSIONS", cessions);

            } else {
                com.orhanobut.hawk.Hawk.put("USERPARKINGCESSIONS", null);
                FixedParkingSlot storedSlot = (FixedParkingSlot) com.orhanobut.hawk.Hawk.get("USERFIXEDPARKINGSLOT", null);
                if (storedSlot != null) {
                    storedSlot.getParkingSlot().setGivePlace(false);
                    com.orhanobut.hawk.Hawk.put("USERFIXEDPARKINGSLOT", storedSlot);
                }
            }
            if (refresh) {
                activity.hideLoadingScreen();
            } else {
                activity.fetchYearBookings();
            }
        } else {
            // Server errors show the message field's status text and end the chain without
            // fetching bookings.
            try {
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                String errorMessage = ErrorCode.getStatus(jObjError.getString("message"));
                activity.showErrorMessage(errorMessage);
            } catch (Exception e) {
                activity.showErrorMessage(activity.getString(R.string.errorocurrido));
            }
        }
    }
}
