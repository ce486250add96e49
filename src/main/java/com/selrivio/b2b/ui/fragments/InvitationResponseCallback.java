/*
 * Handles the Retrofit result of replying to a meeting invitation shown in InfoBookingFragment.
 * Failures map timeouts, other I/O errors and cancellation to dialogs or a log line. On success
 * the booking's invitation status is set locally to the sent value, or the screen closes for a
 * decline; a pending message code is chosen from accepted, and the auth configuration is reloaded.
 * A 403 queues UI updates around the fragment's handleResponse, and other errors show the message
 * from the JSON error body.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.getuserbookings.response.UserIsInvited;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.utils.ErrorCode;
import com.google.android.material.button.MaterialButton;

import java.io.IOException;
import java.net.SocketTimeoutException;

import logging.ErrorLogger;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class InvitationResponseCallback implements Callback {
    public final InfoBookingFragment fragment;
    /**
     * Expected to be ACCEPTED, DECLINED or TENTATIVE; any other value skips the local status step
     * but still sets the message code and reloads.
     */
    public final String status;
    public final MaterialButton button;
    public final int requestId;
    /**
     * Picks the pending message code set on success: 9003 when true, 9004 when false.
     */
    public final boolean accepted;

    public InvitationResponseCallback(InfoBookingFragment fragment, MaterialButton button, int requestId, String status, boolean accepted) {
        super();
        this.fragment = fragment;
        this.button = button;
        this.requestId = requestId;
        this.status = status;
        this.accepted = accepted;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        fragment.showLoadingView(false, false);
        ErrorLogger.logFailure(t, new StringBuilder("onFailure ->"), "InfoBookingFragment");
        // The timeout is tested before IOException because it is a subclass of it.
        if (t instanceof SocketTimeoutException) {
            fragment.showEmptyErrorDialog();
        } else if (t instanceof IOException) {
            fragment.showErrorDialog("", fragment.getResources().getString(R.string.CONNECT_ERROR), "");
        } else if (call.isCanceled()) {
            Log.e("InfoBookingFragment", "request was aborted");
        } else {
            fragment.showEmptyErrorDialog();
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        fragment.showLoadingView(false, false);
        if (response.isSuccessful()) {
            if (fragment.getActivity() != null) {
                // runOnUiThread runs the DialogUpdateRunnable at once if already on the UI thread,
                // and posts it otherwise.
                fragment.getActivity().runOnUiThread(new DialogUpdateRunnable(3, this));
            }
            // Accept and tentative cast the booking to UserIsInvited and update the attendee
            // state, while a decline leaves the screen instead.
            switch (status) {
                case "ACCEPTED":
                    ((UserIsInvited) fragment.booking).getInvitationInfo().setStatus("ACCEPTED");
                    fragment.updateAttendeeState();
                    break;
                case "DECLINED":
                    fragment.pop();
                    break;
                case "TENTATIVE":
                    ((UserIsInvited) fragment.booking).getInvitationInfo().setStatus("TENTATIVE");
                    fragment.updateAttendeeState();
                    break;
            }
            if (this.accepted) {
                fragment.pendingMessageCode = 9003;
            } else {
                fragment.pendingMessageCode = 9004;
            }
            // Without an attached activity the auth config reload is skipped, though the status
            // change and the message code stay set.
            if (fragment.getActivity() != null) {
                ((MainActivity) fragment.getActivity()).fetchAuthConfig();
            }
        } else {
            if (response.code() == 403) {
                if (fragment.getActivity() != null) {
                    fragment.getActivity().runOnUiThread(new ViewUpdateRunnable(1, this));
                }
                fragment.handleResponse(response);
                // Only a failed reply from the fragment's No button queues the extra
                // DeferredActionRunnable with mode 2.
                if (button.equals(fragment.btnNo)) {
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().runOnUiThread(new DeferredActionRunnable(2, this));
                    }
                }
            } else {
                fragment.showLoadingView(false, false);
                // A missing or non-JSON error body, or one without a message, falls back to the
                // generic dialog.
                try {
                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                    fragment.showErrorDialog(ErrorCode.getStatusTitle(jObjError.getString("message")), ErrorCode.getStatusWithoutErrorCode(jObjError.getString("message")), ErrorCode.getStatusDetails(jObjError.getString("message")));
                } catch (Exception e) {
                    fragment.showEmptyErrorDialog();
                }
            }
        }
    }
}
