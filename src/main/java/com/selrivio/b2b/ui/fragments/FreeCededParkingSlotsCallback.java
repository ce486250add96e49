/*
 * Retrofit callback for a ParkingBookingFragment request in which both outcomes first hide the
 * loading view. On failure, timeouts and unexpected errors show the empty error dialog, other I/O
 * errors show the connection message, and a cancelled call is only logged. Every response,
 * whatever its status, goes to a kind 1 BookingForbiddenRunnable on the main thread.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;

import com.selrivio.b2b.R;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FreeCededParkingSlotsCallback implements Callback {
    public final ParkingBookingFragment fragment;

    public FreeCededParkingSlotsCallback(ParkingBookingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        Log.e("ParkingBookingFragment", "onFailure ->" + t.getLocalizedMessage());
        fragment.showLoadingView(false, false);
        // Tested before IOException because SocketTimeoutException is its subclass and would
        // otherwise get the connection message.
        if (t instanceof SocketTimeoutException) {
            fragment.showEmptyErrorDialog();
        } else if (t instanceof IOException) {
            fragment.showErrorDialog("", fragment.getResources().getString(R.string.CONNECT_ERROR), "");
        } else if (call.isCanceled()) {
            Log.e("ParkingBookingFragment", "request was aborted");
        } else {
            fragment.showEmptyErrorDialog();
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        fragment.showLoadingView(false, false);
        androidx.arch.core.executor.ArchTaskExecutor.getInstance().executeOnMainThread(new BookingForbiddenRunnable(this, response, 1));
    }
}
