/*
 * Processes the reply to a recurrent-booking request sent from MyBookingsFragment. On success it
 * removes the recurring entries for the BookingEvent through MainActivity, hides loading and
 * refreshes the list. A 403 is passed to the fragment's handleResponse. Other errors are parsed
 * from the JSON body into a three-part error dialog, and failures are logged and mapped to a
 * timeout, connection or generic dialog. syncEnabled is set back to true on every failure and
 * error path, but the success path leaves it alone.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.utils.ErrorCode;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.json.JSONObject;

import app.booking.BookingEvent;
import helpers.ActivityDialogHelper;
import logging.ErrorLogger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RecurrentOutlookSyncCallback implements Callback {

    public final MyBookingsFragment fragment;
    public final BookingEvent bookingResult;

    public RecurrentOutlookSyncCallback(MyBookingsFragment fragment, BookingEvent bookingEvent) {
        this.fragment = fragment;
        this.bookingResult = bookingEvent;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        ErrorLogger.logFailure(t, ActivityDialogHelper.buildLogMessage((MainActivity) fragment.getActivity(), false,
                "onFailure ->"), "MyBookingsFragment");
        ((MainActivity) fragment.getActivity()).setLoading(false);
        GlobalApplication.syncEnabled = true;
        // The order matters: SocketTimeoutException is itself an IOException, so it must be tested
        // first to get the generic dialog rather than the connection-error one.
        if (t instanceof SocketTimeoutException) {
            fragment.showEmptyErrorDialog();
        } else if (t instanceof IOException) {
            fragment.showErrorDialog("", fragment.getResources().getString(R.string.CONNECT_ERROR), "");
        } else {
            // For other throwables, a cancelled call is only logged and shows nothing.
            if (call.isCanceled()) {
                Log.e("MyBookingsFragment", "request was aborted");
            } else {
                fragment.showEmptyErrorDialog();
            }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {

        // The success path returns early, so the error handling below runs only for non-2xx codes.
        if (response.isSuccessful()) {
            GlobalApplication.debugMode = true;
            ((MainActivity) fragment.getActivity()).removeRecurrentBookings(bookingResult);
            ((MainActivity) fragment.getActivity()).setLoading(false);
            fragment.refreshBookingList();
            return;
        }
        // A 403 is handed to the fragment without hiding the loading indicator here.
        if (response.code() == 403) {
            GlobalApplication.syncEnabled = true;
            fragment.handleResponse(response);
        } else {
            ((MainActivity) fragment.getActivity()).setLoading(false);
            GlobalApplication.syncEnabled = true;
            try {
                // The error body is read once and must be JSON with a message field. ErrorCode
                // splits that message into title, body and details. Any failure while reading or
                // parsing, such as a missing body or non-JSON text, falls back to the generic
                // dialog.
                JSONObject jObjError = new JSONObject(response.errorBody().string());
                String statusDetails = jObjError.getString("message");
                String errorMessage = ErrorCode.getStatusTitle(statusDetails);
                String secondaryMessage = ErrorCode.getStatusWithoutErrorCode(statusDetails);
                String thirdMessage = ErrorCode.getStatusDetails(statusDetails);
                fragment.showErrorDialog(errorMessage, secondaryMessage, thirdMessage);
            } catch (Exception e) {
                fragment.showEmptyErrorDialog();
            }
        }
    }
}
