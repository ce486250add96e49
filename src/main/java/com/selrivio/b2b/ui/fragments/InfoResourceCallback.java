/*
 * Handles the response to a holiday-calendar request for an info resource screen, merging the
 * returned calendars with the fragment's pending dates into its holiday list. On success it either
 * loads the schedule directly or, in parking mode, posts an update to the UI thread, first loading
 * blacklisted dates from Hawk when the resource has the parking category. Failures and error
 * statuses end in a status or generic error dialog, except cancelled calls and 403 responses.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;

import com.selrivio.b2b.data.models.getbuildingholidaycalendars.GetBuildingHolidayCalendarsResponse;
import com.selrivio.b2b.ui.utils.ErrorCode;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import logging.ErrorLogger;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class InfoResourceCallback implements Callback<GetBuildingHolidayCalendarsResponse> {
    public final InfoResourceFragment fragment;
    public final boolean parkingMode;

    public InfoResourceCallback(InfoResourceFragment fragment, boolean parkingMode) {
        this.fragment = fragment;
        this.parkingMode = parkingMode;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call<GetBuildingHolidayCalendarsResponse> call, Throwable t) {
        ErrorLogger.logFailure(t, new StringBuilder("onFailure ->"), "InfoResourceFragment");
        InfoResourceFragment infoResourceFragment = this.fragment;
        infoResourceFragment.showLoadingView(false, false);
        // SocketTimeoutException is itself an IOException, so both checks lead to the same generic
        // dialog; only cancelled calls escape it without any dialog.
        if (t instanceof SocketTimeoutException) {
            infoResourceFragment.showEmptyErrorDialog();
            return;
        }
        if (t instanceof IOException) {
            infoResourceFragment.showEmptyErrorDialog();
            return;
        }
        // A cancelled call is only logged, so an aborted request never shows an error to the user.
        if (call.isCanceled()) {
            Log.e("InfoResourceFragment", "request was aborted");
            return;
        }
        infoResourceFragment.showEmptyErrorDialog();
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call<GetBuildingHolidayCalendarsResponse> call, Response<GetBuildingHolidayCalendarsResponse> response) {
        InfoResourceFragment infoResourceFragment = this.fragment;
        infoResourceFragment.showLoadingView(false, false);
        if (response.isSuccessful()) {
            // The holiday list is rebuilt from scratch on each success, then pending dates are
            // appended when present, so repeated responses do not accumulate duplicates.
            infoResourceFragment.holidays = new ArrayList<>();
            infoResourceFragment.holidays.addAll(response.body().getHolidayCalendarsArray());
            ArrayList extraCalendars = infoResourceFragment.pendingDates;
            if (extraCalendars != null && !extraCalendars.isEmpty()) {
                infoResourceFragment.holidays.addAll(infoResourceFragment.pendingDates);
            }
            // Outside parking mode the schedule is loaded directly and the UI-thread update is
            // never posted.
            if (!this.parkingMode) {
                InfoResourceFragment.loadScheduleInfo(infoResourceFragment);
                return;
            }
            // Only parking-category resources load blacklisted dates, defaulting to an empty list;
            // both paths post update 6 only while the fragment is still attached to an activity.
            if (ErrorLogger.hasCategory(infoResourceFragment.resource, "PARKING")) {
                ArrayList defaultDates = new ArrayList();
                infoResourceFragment.blacklistedDates = (ArrayList) com.orhanobut.hawk.Hawk.get("BLACK_LIST_DATES", defaultDates);
                if (infoResourceFragment.getActivity() != null) {
                    infoResourceFragment.getActivity().runOnUiThread(new FragmentUpdateRunnable(6, infoResourceFragment));
                    return;
                }
                return;
            }
            if (infoResourceFragment.getActivity() != null) {
                infoResourceFragment.getActivity().runOnUiThread(new FragmentUpdateRunnable(6, infoResourceFragment));
                return;
            }
            return;
        }
        // A 403 is handed to the fragment's shared response handler instead of being parsed here.
        if (response.code() == 403) {
            infoResourceFragment.handleResponse(response);
            return;
        }
        // Other errors read the body's "message" field to derive title, status and details; an
        // unreadable body or missing field falls back to the generic dialog.
        try {
            JSONObject errorJson = new JSONObject(response.errorBody().string());
            infoResourceFragment.showStatusError(ErrorCode.getStatusTitle(errorJson.getString("message")), ErrorCode.getStatus(errorJson.getString("message")), ErrorCode.getStatusDetails(errorJson.getString("message")));
        } catch (Exception exception) {
            infoResourceFragment.showEmptyErrorDialog();
        }
    }
}
