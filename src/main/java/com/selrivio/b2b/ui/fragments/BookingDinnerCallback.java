/*
 * Receives the dinner booking request result for BookingDinnerFragment. Failures hide the loading
 * view and pick a dialog by error type, while every response is handed to BookingResponseRunnable
 * on the main thread.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;

import androidx.emoji2.text.u_2;

import com.selrivio.b2b.R;

import logging.ErrorLogger;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class BookingDinnerCallback implements Callback {
    public final BookingDinnerFragment dinnerFragment;

    public BookingDinnerCallback(BookingDinnerFragment bookingDinnerFragment) {
        this.dinnerFragment = bookingDinnerFragment;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        ErrorLogger.logFailure(throwable, new StringBuilder("onFailure ->"), "BookingDinnerFragment");
        BookingDinnerFragment bookingDinnerFragment = this.dinnerFragment;
        bookingDinnerFragment.showLoadingView(false, false);
        // Timeouts are tested before IOException because SocketTimeoutException extends it.
        if (throwable instanceof SocketTimeoutException) {
            bookingDinnerFragment.showEmptyErrorDialog();
        } else if (throwable instanceof IOException) {
            bookingDinnerFragment.showErrorDialog("", bookingDinnerFragment.getResources().getString(R.string.CONNECT_ERROR), "");
        } else if (call.isCanceled()) {
            Log.e("BookingDinnerFragment", "request was aborted");
        } else {
            bookingDinnerFragment.showEmptyErrorDialog();
        }
    }

    @Override
    public final void onResponse(Call call, final Response response) {
        this.dinnerFragment.showLoadingView(false, false);
        // The loading view is hidden first. Success and error replies alike are then examined by
        // BookingResponseRunnable mode 0, posted through ArchTaskExecutor to the main thread.
        androidx.arch.core.executor.ArchTaskExecutor.getInstance().postToMainThread(new BookingResponseRunnable(this, response, 0));
    }
}
