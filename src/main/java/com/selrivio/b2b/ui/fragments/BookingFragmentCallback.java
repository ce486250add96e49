/*
 * Retrofit callback for BookingFragment: both outcomes first hide the loading view. Failures map
 * to the empty error dialog, except a cancelled call, which is only logged. A reply of any HTTP
 * status is handed on to BookingResultRunnable with selector 0.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;

import logging.ErrorLogger;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BookingFragmentCallback implements Callback {
    public final BookingFragment fragment;
    public BookingFragmentCallback(BookingFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onFailure(Call call, Throwable t) {
        ErrorLogger.logFailure(t, new StringBuilder("onFailure ->"), "BookingFragment");
        fragment.showLoadingView(false, false);
        // SocketTimeoutException extends IOException, so these branches and the final else all
        // give the same dialog. isCanceled is read only for throwables that are not IOExceptions.
        if (t instanceof SocketTimeoutException) {
            fragment.showEmptyErrorDialog();
        } else if (t instanceof IOException) {
            fragment.showEmptyErrorDialog();
        } else {
            if (call.isCanceled()) {
                Log.e("BookingFragment", "request was aborted");
            } else {
                fragment.showEmptyErrorDialog();
            }

        }
    }

    @Override
    public final void onResponse(Call call, final Response response) {
        fragment.showLoadingView(false, false);
        androidx.arch.core.executor.ArchTaskExecutor.getInstance().postToMainThread(new BookingResultRunnable(this, 0, response));
    }
}
