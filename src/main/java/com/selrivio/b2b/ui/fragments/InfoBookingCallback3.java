/*
 * Retrofit callback for two InfoBookingFragment requests, chosen by kind. On success, kind 0
 * reports value to the MainActivity, sets a fragment result whose ACTION_RESULT_FRAGMENT_KEY
 * depends on the booking, and pops the fragment. Any other kind opens value as a URL on success.
 * Both kinds send 403 to handleResponse and turn other error bodies into dialogs. Failures are
 * logged and show a dialog unless the call was cancelled.
 */
package com.selrivio.b2b.ui.fragments;

import android.os.Bundle;
import android.util.Log;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.utils.ErrorCode;

import java.io.IOException;
import java.net.SocketTimeoutException;

import app.booking.BookingEvent;
import base.BaseFragment;
import helpers.ActivityDialogHelper;
import logging.ErrorLogger;
import org.joda.time.DateTime;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class InfoBookingCallback3 implements Callback {
    public final int kind;
    public final InfoBookingFragment fragment;
    /**
     * Kind 0 passes this to handleActionResult; other kinds open it as a URL.
     */
    public final String value;

    public InfoBookingCallback3(InfoBookingFragment fragment, String value, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.value = value;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        switch (kind) {
            case 0: {
                InfoBookingFragment fragment = this.fragment;
                ErrorLogger.logFailure(throwable,
                        ActivityDialogHelper.buildLogMessage((MainActivity) fragment.getActivity(), false, "onFailure ->"),
                        "InfoBookingFragment");
                MainActivity activity = (MainActivity) fragment.getActivity();
                if (activity != null) {
                    activity.setLoading(false);
                }
                // SocketTimeoutException is tested before IOException because it is one. A timeout
                // gets the generic dialog, and other I/O errors get the connection message.
                if (throwable instanceof SocketTimeoutException) {
                    fragment.showEmptyErrorDialog();
                } else if (throwable instanceof IOException) {
                    fragment.showErrorDialog("", fragment.getResources().getString(R.string.CONNECT_ERROR), "");
                } else if (call.isCanceled()) {
                    Log.e("InfoBookingFragment", "request was aborted");
                } else {
                    fragment.showEmptyErrorDialog();
                }
                return;
            }
            // This kind hides the loading view and treats timeouts and other I/O errors alike:
            // only cancellation skips the dialog.
            default: {
                ErrorLogger.logFailure(throwable, new StringBuilder("onFailure ->"), "InfoBookingFragment");
                BaseFragment baseFragment = this.fragment;
                baseFragment.showLoadingView(false, false);
                if (call.isCanceled()) {
                    Log.e("InfoBookingFragment", "request was aborted");
                } else {
                    baseFragment.showEmptyErrorDialog();
                }
                return;
            }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (kind) {
            case 0: {
                InfoBookingFragment fragment = this.fragment;
                MainActivity activity = (MainActivity) fragment.getActivity();
                int parkingResult = 0;
                // Kind 0 clears the activity's loading indicator, not the fragment's loading view.
                activity.setLoading(false);
                if (response.isSuccessful()) {
                    Bundle bundle = new Bundle();
                    BookingEvent booking = fragment.booking;
                    // result is 0 only for a PARKING booking whose start-date DateTime.c() returns
                    // true; a null booking, another resource type or a false check gives 1.
                    // Example: a PARKING booking that passes the check puts 8000 in the bundle,
                    // and anything else puts 8001.
                    int result = booking == null || !booking.getResourceType().equals("PARKING")
                            || !new DateTime(booking.getStartDate()).isAfterNow() ? 1 : parkingResult;
                    ((MainActivity) fragment.getActivity()).removeBookingById(this.value);
                    if (result == 0) {
                        bundle.putInt("ACTION_RESULT_FRAGMENT_KEY", 8000);
                    } else {
                        bundle.putInt("ACTION_RESULT_FRAGMENT_KEY", 8001);
                    }
                    // Result code -1 and the bundle are set before pop, so the result is in place
                    // when this fragment leaves the stack.
                    fragment.setFragmentResult(-1, bundle);
                    fragment.pop();
                } else if (response.code() == 403) {
                    fragment.handleResponse(response);
                } else {
                    ((MainActivity) fragment.getActivity()).setLoading(false);
                    // Any failure while reading or parsing the error body falls back to the empty
                    // error dialog.
                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        fragment.showErrorDialog(ErrorCode.getStatusTitle(jsonObject.getString("message")),
                                ErrorCode.getStatusWithoutErrorCode(jsonObject.getString("message")),
                                ErrorCode.getStatusDetails(jsonObject.getString("message")));
                    } catch (Exception exception) {
                        fragment.showEmptyErrorDialog();
                    }
                }
                return;
            }
            default: {
                InfoBookingFragment fragment = this.fragment;
                // The loading view is hidden before branching, so every outcome clears it.
                fragment.showLoadingView(false, false);
                if (response.isSuccessful()) {
                    // value is opened only after a successful response; the response body itself
                    // is never read.
                    fragment.openUrl(this.value);
                } else if (response.code() == 403) {
                    fragment.handleResponse(response);
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response.errorBody().string());
                        fragment.showErrorDialog(ErrorCode.getStatusTitle(jsonObject.getString("message")),
                                ErrorCode.getStatusWithoutErrorCode(jsonObject.getString("message")),
                                ErrorCode.getStatusDetails(jsonObject.getString("message")));
                    } catch (Exception exception) {
                        fragment.showEmptyErrorDialog();
                    }
                }
                return;
            }
        }
    }
}
