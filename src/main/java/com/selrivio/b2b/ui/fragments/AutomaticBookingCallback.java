/*
 * Handles the Retrofit reply to an automatic booking request started from BookingFragment. Both
 * paths first hide the loading view. A failure sets GlobalApplication.syncEnabled back to true and
 * shows an error dialog unless the call was cancelled. A response of any status is passed on,
 * together with the original request, slots, resource list and duration, to an
 * AutomaticBookingTask.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;

import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.createautomaticbooking.request.AutomaticBookingRequest;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AutomaticBookingCallback implements Callback {

    /**
     * Fields are kept only so they can be handed unchanged to AutomaticBookingTask.
     */
    public final BookingFragment bookingFragment;
    public final AutomaticBookingRequest request;
    public final ArrayList slots;
    public final ArrayList resourceList;
    public final double duration;

    public AutomaticBookingCallback(BookingFragment fragment, AutomaticBookingRequest request, ArrayList slots,
                             ArrayList resourceList, double duration) {
        this.bookingFragment = fragment;
        this.request = request;
        this.slots = slots;
        this.resourceList = resourceList;
        this.duration = duration;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        bookingFragment.showLoadingView(false, false);
        GlobalApplication.syncEnabled = true;
        Log.i("BookingFragment", "onFailure ->" + t.getLocalizedMessage());
        // A cancelled call is only logged, so an aborted request never shows a dialog.
        if (call.isCanceled()) {
            Log.e("BookingFragment", "request was aborted");
        } else {
            bookingFragment.showEmptyErrorDialog();
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // The loading view is hidden here for successful and error responses alike, before the
        // task runs.
        bookingFragment.showLoadingView(false, false);
        // The response is handled by AutomaticBookingTask on the shared executor
        androidx.arch.core.executor.ArchTaskExecutor.getInstance().postToMainThread(new AutomaticBookingTask(this, response, request, slots, resourceList, duration));
    }
}
