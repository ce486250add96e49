/*
 * Retrofit callback for a home-screen request. It carries two ids, three strings and a flag
 * through to AutomaticBookingRunnable, which handles the response on the main thread. Both
 * outcomes hide the loading view first.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;

import com.selrivio.b2b.application.GlobalApplication;

import logging.ErrorLogger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class HomeRequestCallback implements Callback {
    public final HomeFragment fragment;

    public final long firstId;
    public final long secondId;
    public final String label;
    public final String tag;
    public final String value;
    public final boolean flag;

    public HomeRequestCallback(final HomeFragment fragment, final long regionId, final long cityId, final String label, final String tag, final String value, final boolean flag) {
        this.fragment = fragment;
        // The regionId and cityId arguments are stored as firstId and secondId and handed on in
        // that order.
        this.firstId = regionId;
        this.secondId = cityId;
        this.label = label;
        this.tag = tag;
        this.value = value;
        this.flag = flag;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        ErrorLogger.logFailure(t, new StringBuilder("onFailure ->"), "HomeFragment");
        this.fragment.showLoadingView(false, false);
        // A failure sets the global sync flag back to true. A cancelled call is only logged; any
        // other failure shows the generic error dialog.
        GlobalApplication.syncEnabled = true;

        if (call.isCanceled()) {
            Log.e("HomeFragment", "request was aborted");
        } else {
            this.fragment.showEmptyErrorDialog();
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        this.fragment.showLoadingView(false, false);
        // The response is handed over whole, success or error, without being inspected here, and
        // syncEnabled is not reset on this path.
        androidx.arch.core.executor.ArchTaskExecutor.getInstance().executeOnMainThread(new AutomaticBookingRunnable(this, response, firstId, secondId, label, tag, value, flag));
    }
}
