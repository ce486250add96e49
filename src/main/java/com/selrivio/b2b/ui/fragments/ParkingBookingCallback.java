/*
 * Retrofit callback for a parking booking request made by ParkingBookingFragment. Each outcome
 * first hides the fragment's loading view, then shows an error dialog or takes the success path.
 * Afterwards, if the fragment is still attached to an activity, it posts a runnable to the UI
 * thread that receives this callback instance, and through it the held text views, layouts and
 * button. Failure, 403, other errors and success each post a different runnable.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.auxiliary.DialogHolder;
import com.selrivio.b2b.ui.utils.ErrorCode;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.json.JSONObject;

import logging.ErrorLogger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ParkingBookingCallback implements Callback {

    public final ParkingBookingFragment fragment;
    public final TextView messageText;
    public final LinearLayout messageLayout;
    public final TextView detailText;
    public final LinearLayout detailLayout;
    public final Button actionButton;

    public ParkingBookingCallback(ParkingBookingFragment parkingBookingFragment, DialogHolder dialogHolder, TextView textView, LinearLayout linearLayout, TextView textView2, LinearLayout linearLayout2, Button button) {
        this.fragment = parkingBookingFragment;
        this.messageText = textView;
        this.messageLayout = linearLayout;
        this.detailText = textView2;
        this.detailLayout = linearLayout2;
        this.actionButton = button;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable th) {
        ErrorLogger.logFailure(th, new StringBuilder("onFailure ->"), "ParkingBookingFragment");
        ParkingBookingFragment parkingBookingFragment = this.fragment;
        parkingBookingFragment.showLoadingView(false, false);
        // SocketTimeoutException is a subclass of IOException, so it is tested first to get the
        // generic empty dialog instead of the connection-error text.
        if (th instanceof SocketTimeoutException) {
            parkingBookingFragment.showEmptyErrorDialog();
        } else if (th instanceof IOException) {
            parkingBookingFragment.showErrorDialog("", parkingBookingFragment.getResources().getString(R.string.CONNECT_ERROR), "");
        } else if (call.isCanceled()) {
            Log.e("ParkingBookingFragment", "request was aborted");
        } else {
            parkingBookingFragment.showEmptyErrorDialog();
        }
        // getActivity() is null once the fragment is detached; the UI update is skipped in that
        // case.
        if (parkingBookingFragment.getActivity() != null) {
            parkingBookingFragment.getActivity().runOnUiThread(new Thread(new DialogUpdateRunnable(4, this)));
        }
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        ParkingBookingFragment parkingBookingFragment = this.fragment;
        parkingBookingFragment.showLoadingView(false, false);
        if (response.isSuccessful()) {
            if (parkingBookingFragment.getActivity() != null) {
                parkingBookingFragment.getActivity().runOnUiThread(new Thread(new FragmentUpdateRunnable3(this, 2, response)));
                return;
            }
            return;
        }
        // A 403 is handed to the fragment's handleResponse before its own UI runnable and skips
        // the error-body parsing below.
        if (response.code() == 403) {
            parkingBookingFragment.handleResponse(response);
            if (parkingBookingFragment.getActivity() != null) {
                parkingBookingFragment.getActivity().runOnUiThread(new Thread(new FragmentUpdateRunnable(7, this)));
                return;
            }
            return;
        }
        try {
            // The error body is expected to be JSON with a message field, which the ErrorCode
            // helpers turn into title, text and details; a missing body, bad JSON or an absent key
            // lands in the catch and shows the empty dialog.
            JSONObject jSONObject = new JSONObject(response.errorBody().string());
            parkingBookingFragment.showErrorDialog(ErrorCode.getStatusTitle(jSONObject.getString("message")), ErrorCode.getStatusWithoutErrorCode(jSONObject.getString("message")), ErrorCode.getStatusDetails(jSONObject.getString("message")));
        } catch (Exception e4) {
            parkingBookingFragment.showEmptyErrorDialog();
        }
        if (parkingBookingFragment.getActivity() != null) {
            parkingBookingFragment.getActivity().runOnUiThread(new Thread(new FragmentUiRunnable(5, this)));
        }
    }
}
