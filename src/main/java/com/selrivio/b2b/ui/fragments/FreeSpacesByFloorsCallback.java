/*
 * Callback for a BookingFragment request in which both outcomes hide the loading view first. On
 * failure it shows the empty error dialog for timeouts and unexpected errors, a connection message
 * for other I/O errors, and only logs cancelled calls. Every response, whatever its status, is
 * wrapped in a ResponseRunnable2 with code 0 and handed on for later handling.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;

import com.selrivio.b2b.R;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FreeSpacesByFloorsCallback implements Callback {
    public final BookingFragment fragment;

    public FreeSpacesByFloorsCallback(BookingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        Log.i("BookingFragment", "onFailure ->" + t.getLocalizedMessage());
        BookingFragment f = fragment;
        f.showLoadingView(false, false);
        // The timeout is tested before IOException because SocketTimeoutException is a subclass of
        // it.
        if (t instanceof SocketTimeoutException) {
            f.showEmptyErrorDialog();
        } else if (t instanceof IOException) {
            f.showErrorDialog("", f.getResources().getString(R.string.CONNECT_ERROR), "");
        } else if (call.isCanceled()) {
            Log.e("BookingFragment", "request was aborted");
        } else {
            f.showEmptyErrorDialog();
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        fragment.showLoadingView(false, false);
        androidx.arch.core.executor.ArchTaskExecutor.getInstance().postToMainThread(new ResponseRunnable2(this, response, 0));
    }
}
