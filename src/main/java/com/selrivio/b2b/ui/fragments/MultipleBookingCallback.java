/*
 * Retrofit callback for two booking requests made from MyBookingsFragment, with action selecting
 * the variant. On failure it hides MainActivity's loading indicator and maps the throwable to a
 * dialog: timeouts and unexpected errors get the empty error dialog, other I/O errors get a
 * connection message, and cancelled calls are only logged. On success it sets
 * GlobalApplication.debugMode and asks MainActivity to fetch the auth config. A 403 goes to
 * handleResponse, and other errors show the message parsed from the JSON error body. Variant 0
 * also re-enables syncEnabled on its failure paths, while the other variant posts a
 * DialogUpdateRunnable on success.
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MultipleBookingCallback implements Callback {

    public final MyBookingsFragment fragment;
    /**
     * 0 selects the variant that resets syncEnabled; any other value selects the variant that also
     * posts a dialog update on success.
     */
    public final int action;

    public MultipleBookingCallback(MyBookingsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        switch (action) {
            case 0:
                ((MainActivity) fragment.getActivity()).setLoading(false);
                Log.i("MyBookingsFragment", "onFailure ->" + t.getLocalizedMessage());
                // Reset before the error branches run, so it is re-enabled even when the call was
                // cancelled.
                GlobalApplication.syncEnabled = true;
                // SocketTimeoutException is a subclass of IOException, so it must be tested first
                // to get the empty dialog instead of the connection message.
                if (t instanceof SocketTimeoutException) {
                    fragment.showEmptyErrorDialog();
                } else if (t instanceof IOException) {
                    fragment.showErrorDialog("", fragment.getResources().getString(R.string.CONNECT_ERROR), "");
                } else if (call.isCanceled()) {
                    Log.e("MyBookingsFragment", "request was aborted");
                } else {
                    fragment.showEmptyErrorDialog();
                }
                break;
            default:
                ((MainActivity) fragment.getActivity()).setLoading(false);
                Log.i("MyBookingsFragment", "onFailure ->" + t.getLocalizedMessage());
                if (t instanceof SocketTimeoutException) {
                    fragment.showEmptyErrorDialog();
                } else if (t instanceof IOException) {
                    fragment.showErrorDialog("", fragment.getResources().getString(R.string.CONNECT_ERROR), "");
                } else if (call.isCanceled()) {
                    Log.e("MyBookingsFragment", "request was aborted");
                } else {
                    fragment.showEmptyErrorDialog();
                }
                break;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (action) {
            case 0:
                if (response.isSuccessful()) {
                    GlobalApplication.debugMode = true;
                    ((MainActivity) fragment.getActivity()).setLoading(false);
                    ((MainActivity) fragment.getActivity()).fetchAuthConfig();
                    fragment.loadBookings(); // the chosen range again: the bookings cancelled together leave the list
                } else {
                    // In this variant the 403 branch leaves the loading indicator alone and passes
                    // the response straight to handleResponse.
                    if (response.code() == 403) {
                        GlobalApplication.syncEnabled = true;
                        fragment.handleResponse(response);
                    } else {
                        ((MainActivity) fragment.getActivity()).setLoading(false);
                        GlobalApplication.syncEnabled = true;
                        try {
                            // Reading the error body consumes it; a missing body, non-JSON text or
                            // a missing message key all fall back to the empty error dialog.
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            // One message string is split three ways by StringUtils: a title, the
                            // text without its error code, and the details.
                            fragment.showErrorDialog(ErrorCode.getStatusTitle(jsonObject.getString("message")), ErrorCode.getStatusWithoutErrorCode(jsonObject.getString("message")), ErrorCode.getStatusDetails(jsonObject.getString("message")));

                        } catch (Exception e) {
                            fragment.showEmptyErrorDialog();
                        }

                    }

                }
                break;
            default:
                ((MainActivity) fragment.getActivity()).setLoading(false);

                if (response.isSuccessful()) {
                    GlobalApplication.debugMode = true;
                    // The update is skipped when the activity is finishing, so nothing is posted
                    // to a window that is going away.
                    if (!fragment.getActivity().isFinishing()) {
                        // runOnUiThread calls the Thread's run method, which runs the wrapped
                        // DialogUpdateRunnable on the UI thread; the Thread itself is never
                        // started.
                        fragment.getActivity().runOnUiThread(new Thread(new DialogUpdateRunnable(1, fragment)));
                    }
                    ((MainActivity) fragment.getActivity()).setLoading(false);
                    ((MainActivity) fragment.getActivity()).fetchAuthConfig();
                } else {
                    if (response.code() == 403) {
                        // Unlike variant 0, neither error path here touches syncEnabled.
                        fragment.handleResponse(response);
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(response.errorBody().string());
                            fragment.showErrorDialog(ErrorCode.getStatusTitle(jsonObject.getString("message")), ErrorCode.getStatusWithoutErrorCode(jsonObject.getString("message")), ErrorCode.getStatusDetails(jsonObject.getString("message")));

                        } catch (Exception e) {
                            fragment.showEmptyErrorDialog();
                        }

                    }
                }
                break;
        }
    }
}
