/*
 * Handles the Retrofit result of a BookingFragment booking request and also acts as a chain of
 * optional handlers. Each handler method forwards to the object in its field, cast back to this
 * class, and falls back to a default when that field is null. onFailure and onResponse hide the
 * loading view and pick a dialog by failure kind or status code. They then post a follow-up
 * runnable to the fragment's activity UI thread, but only while an activity is attached.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.utils.ErrorCode;

import logging.ErrorLogger;

import handlers.CancelCheckHandler;
import handlers.CancelHandler;
import handlers.EventDispatchHandler;
import handlers.ResponseHandler;
import handlers.ValidationHandler;
import handlers.ActionHandler;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.DecimalFormat;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BookingRequestCallback implements Callback, EventDispatchHandler, ResponseHandler,
        ValidationHandler, ActionHandler,
        CancelHandler, CancelCheckHandler {

    public Object fragment;
    public Object validationHandler;
    public Object dispatchHandler;
    public Object tertiaryHandler;
    public Object secondaryHandler;
    public Object cancelHandler;

    /**
     * With no validation handler set, every reason is accepted and the result is true.
     */
    public boolean validate(int reason, Object callback) {
        return validationHandler == null
                || ((BookingRequestCallback) validationHandler).validate(reason, callback);
    }

    /**
     * The booking fragment puts itself in fragment, and it is no step of this chain: with no step
     * there to ask, the request may go on, just as with no fragment at all.
     */
    public boolean canProceed() {
        if (!(fragment instanceof BookingRequestCallback)) {
            return true;
        }
        return fragment == null
                || ((BookingRequestCallback) fragment).canProceed();
    }

    /**
     * With no cancelHandler set this does nothing, just as dispatchEvent does nothing without a
     * dispatchHandler.
     */
    public void cancel() {
        if (cancelHandler != null) {
            ((BookingRequestCallback) cancelHandler).cancel();
        }
    }

    public void dispatchEvent(int reason, Object callback) {
        if (dispatchHandler != null) {
            ((BookingRequestCallback) dispatchHandler).dispatchEvent(reason, callback);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        ErrorLogger.logFailure(t, new StringBuilder("onFailure ->"), "BookingFragment");
        BookingFragment f = (BookingFragment) fragment;
        DecimalFormat df = BookingFragment.DECIMAL_FORMAT;
        f.showLoadingView(false, false);
        // SocketTimeoutException is a subclass of IOException, so it must be tested first to get
        // the empty dialog instead of the connection-error one.
        if (t instanceof SocketTimeoutException) {
            f.showEmptyErrorDialog();
        } else if (t instanceof IOException) {
            f.showErrorDialog("", f.getResources().getString(R.string.CONNECT_ERROR), "");
        } else if (call.isCanceled()) {
            Log.e("BookingFragment", "request was aborted");
        } else {
            f.showEmptyErrorDialog();
        }
        if (f.getActivity() != null) {
            // This follow-up, DeferredFragmentRunnable mode 2, is posted for every failure kind,
            // cancellation included.
            f.getActivity().runOnUiThread(new Thread(new DeferredFragmentRunnable(2, this)));
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        BookingFragment f = (BookingFragment) fragment;
        DecimalFormat df = BookingFragment.DECIMAL_FORMAT;
        f.showLoadingView(false, false);
        if (response.isSuccessful()) {
            if (f.getActivity() != null) {
                f.getActivity().runOnUiThread(new Thread(new FragmentUpdateTask3(this, response, 2)));
            }
        } else {
            JSONObject jsonObject;
            // A 403 goes to the fragment's forbidden handling and FragmentActionRunnable mode 1
            // instead of an error dialog.
            if (response.code() == 403) {
                f.handleResponse(response);
                if (f.getActivity() != null) {
                    f.getActivity().runOnUiThread(new Thread(new FragmentActionRunnable(this, 1)));
                }
            } else {
                try {
                    // Title, status and details all come from the error body's message field. A
                    // null body, unreadable JSON or a missing message falls through to the empty
                    // dialog.
                    jsonObject = new JSONObject(response.errorBody().string());
                    f.showErrorDialog(ErrorCode.getStatusTitle(jsonObject.getString("message")), ErrorCode.getStatusWithoutErrorCode(jsonObject.getString("message")), ErrorCode.getStatusDetails(jsonObject.getString("message")));
                } catch (Exception e) {
                    f.showEmptyErrorDialog();
                }
                if (f.getActivity() != null) {
                    f.getActivity().runOnUiThread(new Thread(new FragmentUpdateRunnable2(5, this)));
                }
            }
        }
    }
}
