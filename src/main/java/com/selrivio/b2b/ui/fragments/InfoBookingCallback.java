/*
 * Retrofit callback for an InfoBookingFragment request. It hides the loading view before anything
 * else, then hands a successful response to InfoOrganizerRunnable mode 2 on the UI thread. A 403
 * goes to the fragment's handleResponse, and other error bodies or transport failures become
 * dialogs.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.utils.ErrorCode;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import logging.ErrorLogger;

public final class InfoBookingCallback implements Callback {
    
    public final InfoBookingFragment fragment;
    public final boolean showProgress;
    public final boolean showError;

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        ErrorLogger.logFailure(throwable, new StringBuilder("onFailure ->"), "InfoBookingFragment");
        InfoBookingFragment infoFragment = this.fragment;
        infoFragment.showLoadingView(false, false);
        // SocketTimeoutException is a subclass of IOException, so it must be tested first to get
        // the empty dialog rather than the connection message.
        if (throwable instanceof SocketTimeoutException) {
            infoFragment.showEmptyErrorDialog();
        } else if (throwable instanceof IOException) {
            infoFragment.showErrorDialog("", infoFragment.getResources().getString(R.string.CONNECT_ERROR), "");
        } else if (call.isCanceled()) {
            Log.e("InfoBookingFragment", "request was aborted");
        } else {
            infoFragment.showEmptyErrorDialog();
        }

    }

    @Override
    public final void onResponse(Call call, Response response) {
        InfoBookingFragment infoFragment = this.fragment;
        infoFragment.showLoadingView(false, false);
        if (response.isSuccessful()) {
            // Skipped when the fragment has no activity. The Thread serves only as a Runnable:
            // runOnUiThread calls its run, which runs InfoOrganizerRunnable on the main thread
            // without starting a new thread.
            if (infoFragment.getActivity() != null) {
                infoFragment.getActivity().runOnUiThread(new Thread(new InfoOrganizerRunnable(this, 2, response)));
            }

        } else {
            if (response.code() == 403) {
                infoFragment.handleResponse(response);
            } else {
                try {
                    // Any failure reading or parsing the error body, including a missing message
                    // key, falls back to the empty error dialog.
                    JSONObject errorObject = new JSONObject(response.errorBody().string());
                    infoFragment.showErrorDialog(ErrorCode.getStatusTitle(errorObject.getString("message")), ErrorCode.getStatusWithoutErrorCode(errorObject.getString("message")), ErrorCode.getStatusDetails(errorObject.getString("message")));
                } catch (Exception ex) {
                    infoFragment.showEmptyErrorDialog();
                }

            }
        }

    }

    public InfoBookingCallback(InfoBookingFragment fragment, boolean showProgress, boolean showError) {
        this.fragment = fragment;
        this.showProgress = showProgress;
        this.showError = showError;
    }
}
