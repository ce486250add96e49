/*
 * Retrofit callback for a supervised booking request from the availability map. A 200 response is
 * treated as a message to show in a dialog. Any other successful code stores the body and switches
 * the map to ASSING_SELECTION on the UI thread. Errors go to handleResponse for 403, or to a
 * dialog built from the JSON message. Failures are split into timeouts, other I/O errors and the
 * rest.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;

import com.selrivio.b2b.R;
import com.selrivio.b2b.data.models.createsupervisedbooking.response.SupervisedBookingResponseOld;
import com.selrivio.b2b.ui.utils.ErrorCode;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SupervisedBookingCallback implements Callback {
    public final AvailableMapFragment fragment;

    public SupervisedBookingCallback(final AvailableMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        this.fragment.showLoadingView(false, false);
        // SocketTimeoutException is checked first because it is itself an IOException; with the
        // checks reversed, timeouts would show the connect error instead of the generic dialog.
        if (t instanceof SocketTimeoutException) {
            this.fragment.showEmptyErrorDialog();

        } else if (t instanceof IOException) {
            this.fragment.showError(fragment.getResources().getString(R.string.CONNECT_ERROR));

        } else {
            // Only failures that are not I/O errors reach this point; a cancelled call is logged
            // without a dialog.
            if (call.isCanceled()) {
                Log.e("MapFragment", "request was aborted");
            } else {
                this.fragment.showEmptyErrorDialog();
            }
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        this.fragment.showLoadingView(false, false);
        if (response.isSuccessful()) {
            // Code 200 is handled as an outcome to report. ErrorCode splits the body's message,
            // and any exception, such as from a null body, falls back to the generic dialog.
            if (response.code() == 200) {
                try {
                    this.fragment.showErrorDialog(ErrorCode.getStatusTitle(((SupervisedBookingResponseOld) response.body()).getMessage()), ErrorCode.getStatusWithoutErrorCode(((SupervisedBookingResponseOld) response.body()).getMessage()), ErrorCode.getStatusDetails(((SupervisedBookingResponseOld) response.body()).getMessage()));
                } catch (Exception e) {
                    this.fragment.showEmptyErrorDialog();
                }
            } else {
                // Other 2xx codes, for example 201, store the body on the fragment before the map
                // update is posted, so the field is already set when the runnable runs.
                this.fragment.supervisedBookingResponse = (SupervisedBookingResponseOld) response.body();
                AvailableMapFragment mapFragment = this.fragment;
                AvailableMapFragment.SelectionMode selectionMode = AvailableMapFragment.SelectionMode.ASSING_SELECTION;
                Runnable runnableUI = new MapFragmentUpdateRunnable(mapFragment, selectionMode, true);
                // The Thread wrapper only serves as the Runnable passed to runOnUiThread: its run
                // executes on the UI thread, and the thread itself is never started.
                this.fragment.getActivity().runOnUiThread(new Thread(runnableUI));
            }

        } else if (response.code() == 403) {// error 403
            this.fragment.handleResponse(response);
        } else {
            try {
                // An error body that is not JSON, lacks a message field or is null lands in the
                // catch and shows the generic dialog.
                JSONObject jsonError = new JSONObject((response.errorBody().string()));
                this.fragment.showErrorDialog(ErrorCode.getStatusTitle(jsonError.getString("message")), ErrorCode.getStatusWithoutErrorCode(jsonError.getString("message")), ErrorCode.getStatusDetails(jsonError.getString("message")));
            } catch (Exception e) {
                this.fragment.showEmptyErrorDialog();
            }
        }
    }
}
