/*
 * Handles the reply to a request whose success closes the current screen. It hides the loading
 * view; on success it posts PopFragmentRunnable to the UI thread if an activity is still attached.
 * A 403 goes to handleResponse, and other statuses show a dialog built from the body's message
 * field. On failure, IO errors show the CONNECT_ERROR message, timeouts and other errors show the
 * empty error dialog, and a cancelled call is only logged.
 */
package com.selrivio.b2b.ui.fragments.supervisedbookings.ui;

import android.util.Log;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.utils.ErrorCode;

import logging.ErrorLogger;

import java.io.IOException;
import java.net.SocketTimeoutException;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PopFragmentCallback implements Callback {
    public final SupervisedBookingFragmentParent parent;

    public PopFragmentCallback(SupervisedBookingFragmentParent f) {
        parent = f;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        parent.showLoadingView(false, false);

        if (response.isSuccessful()) {
            if (parent.getActivity() != null) {
                // If the fragment is detached, the success is dropped and nothing is popped.
                parent.getActivity().runOnUiThread(new Thread(new PopFragmentRunnable(PopFragmentCallback.this)));
            }
        } else {
            if (response.code() == 403) {
                parent.handleResponse(response);
            } else {
                try {
                    JSONObject jObjError = new JSONObject(response.errorBody().string());
                    parent.showErrorDialog(ErrorCode.getStatusTitle(jObjError.getString("message")),
                            ErrorCode.getStatusWithoutErrorCode(jObjError.getString("message")),
                            ErrorCode.getStatusDetails(jObjError.getString("message")));
                } catch (Exception e) {
                    parent.showEmptyErrorDialog();
                }
            }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        ErrorLogger.logFailure(t, new StringBuilder("onFailure ->"), "BaseFragment");
        parent.showLoadingView(false, false);
        // SocketTimeoutException is an IOException, so this check must come first or timeouts
        // would get the connection message.
        if (t instanceof SocketTimeoutException) {
            parent.showEmptyErrorDialog();
        } else if (t instanceof IOException) {
            parent.showErrorDialog("", parent.getResources().getString(R.string.CONNECT_ERROR), "");
        } else if (call.isCanceled()) {
            Log.e("BaseFragment", "request was aborted");
        } else {
            parent.showEmptyErrorDialog();
        }
    }
}
