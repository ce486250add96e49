/*
 * Handles replies for the supervised booking info screen, with kind choosing between two flows.
 * Kind 0 clears MainActivity's loading state and on success posts BookingUpdateTask with 1 to the
 * UI thread. It sends 403 to handleResponse and otherwise shows the error body's message. Any
 * other kind hides the fragment's own loading view and on success posts BookingUpdateTask with 2,
 * but only while the activity is attached and not finishing; it treats every error code alike.
 * Failures show empty or connection dialogs, with cancelled calls only logged where that check is
 * reached.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.utils.ErrorCode;

import helpers.ActivityDialogHelper;
import logging.ErrorLogger;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class InfoSupervisedBookingCallback implements Callback {
    /**
     * 0 selects the first flow; 1 and any other value select the second.
     */
    public final int kind;
    public final InfoSupervisedBookingFragment fragment;

    public InfoSupervisedBookingCallback(InfoSupervisedBookingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.kind) {
            case 0:
                InfoSupervisedBookingFragment supervisedFragment = this.fragment;
                if (supervisedFragment.getActivity() != null) {
                    ((MainActivity) supervisedFragment.getActivity()).setLoading(false);
                }
                if (response.isSuccessful()) {
                    if (this.fragment.getActivity() != null) {
                        // The Thread is passed only as a Runnable, so its run executes
                        // BookingUpdateTask on the UI thread and no thread is started.
                        this.fragment.getActivity().runOnUiThread(new Thread(new BookingUpdateTask(1, this)));
                    }
                } else {
                    int code = response.code();
                    if (code == 403) {
                        this.fragment.handleResponse(response);
                    } else {
                        try {
                            JSONObject error = new JSONObject(response.errorBody().string());
                            this.fragment.showErrorDialog(ErrorCode.getStatusTitle(error.getString("message")), ErrorCode.getStatusWithoutErrorCode(error.getString("message")), ErrorCode.getStatusDetails(error.getString("message")));
                        } catch (Exception ignored) {
                            this.fragment.showEmptyErrorDialog();
                        }
                    }
                }
                break;

            case 1:
            default:
                InfoSupervisedBookingFragment loadingFragment = this.fragment;
                loadingFragment.showLoadingView(false, false);
                if (response.isSuccessful()) {
                    // isFinishing is also checked here, so no update is posted while the activity
                    // is closing.
                    if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing()) {
                        this.fragment.getActivity().runOnUiThread(new Thread(new BookingUpdateTask(2, this)));
                    }
                } else {
                    // This flow has no 403 case, so 403 bodies are parsed like any other error.
                    Log.e("ERROR", "LOADING");
                    try {
                        JSONObject error = new JSONObject(response.errorBody().string());
                        this.fragment.showErrorDialog(ErrorCode.getStatusTitle(error.getString("message")), ErrorCode.getStatusWithoutErrorCode(error.getString("message")), ErrorCode.getStatusDetails(error.getString("message")));
                    } catch (Exception ignored) {
                        this.fragment.showEmptyErrorDialog();
                    }
                }
        }

    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        switch (this.kind) {
            case 0:
                InfoSupervisedBookingFragment supervisedFragment = this.fragment;
                ErrorLogger.logFailure(throwable, ActivityDialogHelper.buildLogMessage((MainActivity) supervisedFragment.getActivity(), false, "onFailure ->"), "InfoBookingFragment");
                // Timeout is tested before IOException because SocketTimeoutException is a
                // subclass of it.
                if (throwable instanceof SocketTimeoutException) {
                    this.fragment.showEmptyErrorDialog();
                } else if (throwable instanceof IOException) {
                    this.fragment.showErrorDialog("", this.fragment.getResources().getString(R.string.CONNECT_ERROR), "");
                } else if (call.isCanceled()) {
                    Log.e("InfoBookingFragment", "request was aborted");
                } else {
                    this.fragment.showEmptyErrorDialog();
                }
                break;
            case 1:
            default:
                // The variable declared in case 0 stays in scope across the switch block but is
                // unassigned on this path, so it is assigned again here.
                supervisedFragment = this.fragment;
                supervisedFragment.showLoadingView(false, false);
                // String.valueOf turns a null message into the text "null", so Log.e always gets a
                // non-null string.
                Log.e("ERROR", String.valueOf(throwable.getLocalizedMessage()));
                if (call.isCanceled()) {
                    Log.e("InfoBookingFragment", "request was aborted");
                } else {
                    this.fragment.showEmptyErrorDialog();
                }
        }

    }
}
