/*
 * Serves as a time formatter for InfoResourceFragment and as a Retrofit callback for two screens.
 * The callback is chosen by mode: 0 loads voting info into InfoFindSlotBookingFragment, and any
 * other value loads building holiday calendars into ParkingBookingFragment. Every callback path
 * first hides the loading view. Successes store the body on the fragment, and errors are turned
 * into dialogs from the JSON "message" or shown as the empty error dialog.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.getbuildingholidaycalendars.GetBuildingHolidayCalendarsResponse;
import com.selrivio.b2b.data.models.getvotinginforesponse.response.GetVotingInfoResponse;
import com.selrivio.b2b.ui.utils.ErrorCode;

import base.BaseFragment;
import formatting.ResultFormatter;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ResponseCallbackHandler implements Callback, ResultFormatter {

    /**
     * mode selects the fragment type the callbacks cast to; formatTime ignores it and always casts
     * to InfoResourceFragment.
     */
    public final int mode;
    public final BaseFragment fragment;

    public ResponseCallbackHandler(BaseFragment baseFragment, int i9) {
        this.mode = i9;
        this.fragment = baseFragment;
    }

    @Override
    public String formatTime(int value) {
        InfoResourceFragment fragment = (InfoResourceFragment) this.fragment;
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, value);
        calendar.set(Calendar.MINUTE, 0);
        try {
            DateFormat preffix = android.text.format.DateFormat.is24HourFormat(fragment.getContext()) ? new SimpleDateFormat("HH:mm", Locale.getDefault()) : new SimpleDateFormat("hh", Locale.getDefault());
            DateFormat suffix = android.text.format.DateFormat.is24HourFormat(fragment.getContext()) ? new SimpleDateFormat("HH:mm", Locale.getDefault()) : new SimpleDateFormat("a", Locale.getDefault());
            if (android.text.format.DateFormat.is24HourFormat(fragment.getContext()))
                return preffix.format(calendar.getTime());
            return preffix.format(calendar.getTime()) + " " + suffix.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        switch (this.mode) {
            case 0:
                InfoFindSlotBookingFragment fragment = (InfoFindSlotBookingFragment) this.fragment;
                fragment.showLoadingView(false, false);
                Log.e("FindSlotFragment", "onFailure" + " ->" + th.getMessage());
                // The timeout is tested before IOException, its superclass, so timeouts get the
                // empty dialog and other I/O errors the connection message.
                if (th instanceof SocketTimeoutException) {
                    fragment.showEmptyErrorDialog();
                    return;
                } else if (th instanceof IOException) {
                    fragment.showErrorDialog("", fragment.getResources().getString(R.string.CONNECT_ERROR), "");
                    return;
                } else if (call.isCanceled()) {
                    Log.e("FindSlotFragment", "request was aborted");
                    return;
                } else {
                    fragment.showEmptyErrorDialog();
                    return;
                }
            default:
                Log.e("ParkingBookingFragment", "onFailure" + " ->" + th.getMessage());
                ParkingBookingFragment fragment2 = (ParkingBookingFragment) this.fragment;
                fragment2.showLoadingView(false, false);
                // Timeouts, other I/O errors and unknown failures all show the same empty dialog;
                // only a cancelled call with a non-I/O error just logs.
                if (th instanceof SocketTimeoutException) {
                    fragment2.showEmptyErrorDialog();
                    return;
                } else if (th instanceof IOException) {
                    fragment2.showEmptyErrorDialog();
                    return;
                } else if (call.isCanceled()) {
                    Log.e("ParkingBookingFragment", "request was aborted");
                    return;
                } else {
                    fragment2.showEmptyErrorDialog();
                    return;
                }
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (this.mode) {
            case 0:
                InfoFindSlotBookingFragment fragment = (InfoFindSlotBookingFragment) this.fragment;
                fragment.showLoadingView(false, false);
                if (response.isSuccessful()) {
                    // The voting info is kept on the fragment, and the current user's attendee
                    // entry is taken from it by matching the user's email. FragmentUpdateRunnable
                    // mode 2 then runs on the UI thread.
                    fragment.votingInfo = (GetVotingInfoResponse) response.body();
                    fragment.attendeeList = fragment.votingInfo.extractAttendeeFromAttendees(GlobalApplication.getUserInfo().getEmail());
                    fragment.getActivity().runOnUiThread(new FragmentUpdateRunnable(2, fragment));
                    return;
                }
                // This mode has no 403 branch, so every non-2xx status, 403 included, goes through
                // the JSON error parsing.
                try {
                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                    fragment.showErrorDialog(ErrorCode.getStatusTitle(jObjError.getString("message")), ErrorCode.getStatusWithoutErrorCode(jObjError.getString("message")), ErrorCode.getStatusDetails(jObjError.getString("message")));
                    return;
                } catch (Exception e) {
                    fragment.showEmptyErrorDialog();
                    return;
                }
            default:
                ParkingBookingFragment fragment2 = (ParkingBookingFragment) this.fragment;
                fragment2.showLoadingView(false, false);
                if (response.isSuccessful()) {
                    // A new list replaces selectedRanges and is filled with the holiday calendars
                    // before updateBookEnabled is called, so that call sees the new data.
                    fragment2.selectedRanges = new ArrayList<>();
                    fragment2.selectedRanges.addAll(((GetBuildingHolidayCalendarsResponse) response.body()).getHolidayCalendarsArray());
                    fragment2.updateBookEnabled();
                    return;
                } else if (response.code() == 403) {
                    fragment2.handleResponse(response);
                    return;
                } else {
                    try {
                        JSONObject jObjError2 = new JSONObject(response.errorBody().string());
                        // The dialog text comes from ErrorCode.getStatus here, while the other
                        // error paths use getStatusWithoutErrorCode.
                        fragment2.showErrorDialog(ErrorCode.getStatusTitle(jObjError2.getString("message")), ErrorCode.getStatus(jObjError2.getString("message")), ErrorCode.getStatusDetails(jObjError2.getString("message")));
                        return;
                    } catch (Exception e2) {
                        fragment2.showEmptyErrorDialog();
                        return;
                    }
                }
        }
    }
}
