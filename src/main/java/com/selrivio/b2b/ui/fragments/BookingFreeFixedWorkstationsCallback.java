/*
 * Retrofit callback for a BookingFragment request in which both outcomes first hide the loading
 * view. A failure is logged and triggers a flagged refresh. It then shows the empty error dialog,
 * unless the call was cancelled, which is only logged. A response of any status is handed, with
 * the refresh flag, to a FreeWorkstationsRunnable on the main thread.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.DecimalFormat;

import logging.ErrorLogger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BookingFreeFixedWorkstationsCallback implements Callback {
    public final BookingFragment fragment;
    public final boolean refresh;

    public BookingFreeFixedWorkstationsCallback(BookingFragment bookingFragment, boolean z) {
        this.fragment = bookingFragment;
        this.refresh = z;
    }

    @Override // retrofit2.Callback
    public final void onFailure(Call call, Throwable th) {
        ErrorLogger.logFailure(th, new StringBuilder("onFailure ->"), "BookingFragment");
        DecimalFormat decimalFormat = BookingFragment.DECIMAL_FORMAT;
        BookingFragment bookingFragment = this.fragment;
        bookingFragment.showLoadingView(false, false);
        bookingFragment.refreshOnUiThreadWithFlag(true);
        // Timeouts, other I/O errors and unexpected errors all end in the same dialog; the cancel
        // check matters only for throwables that are not I/O errors.
        if (th instanceof SocketTimeoutException) {
            bookingFragment.showEmptyErrorDialog();
            return;
        } else if (th instanceof IOException) {
            bookingFragment.showEmptyErrorDialog();
            return;
        } else if (call.isCanceled()) {
            Log.e("BookingFragment", "request was aborted");
            return;
        } else {
            bookingFragment.showEmptyErrorDialog();
            return;
        }
    }

    @Override // retrofit2.Callback
    public final void onResponse(Call call, Response response) {
        DecimalFormat decimalFormat = BookingFragment.DECIMAL_FORMAT;
        this.fragment.showLoadingView(false, false);
        // The status is not checked here; postToMainThread queues the runnable, so the response is
        // handled later on the main thread.
        androidx.arch.core.executor.ArchTaskExecutor.getInstance().postToMainThread(new FreeWorkstationsRunnable(this, response, this.refresh));
    }
}
