/*
 * Retrofit callback for a space-availability check. When the response is successful and carries no
 * message, its results are handed to ForbiddenUiUpdater.sortResultsAndNotify along with the held
 * presenter, resource and listener.
 */
package com.selrivio.b2b.ui.adapters;

import com.selrivio.b2b.data.models.checkspaceavailability.response.BookingAvailabilityResponse;

import app.booking.ResourceInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class EmptyStateRunnable implements Callback {
    public final BookingViewHolder listener;
    public final AvailableListBookingAdapter presenter;
    public final ResourceInfo resource;

    public EmptyStateRunnable(AvailableListBookingAdapter forbiddenUiUpdater, ResourceInfo resourceInfo, BookingViewHolder calendarDateListener) {
        this.presenter = forbiddenUiUpdater;
        this.resource = resourceInfo;
        this.listener = calendarDateListener;
    }

    /**
     * Network failures are ignored, so nothing is updated.
     */
    @Override
    public final void onFailure(Call call, Throwable th) {
    }

    @Override
    public final void onResponse(Call call, Response response) {
        if (response.isSuccessful()) {
            BookingAvailabilityResponse bookingAvailabilityResponse = (BookingAvailabilityResponse) response.body();
            new com.google.gson.GsonBuilder().create();
            // A non-null message, or an unsuccessful response, skips the update.
            if (bookingAvailabilityResponse.getMessage() == null) {
                AvailableListBookingAdapter.sortResultsAndNotify(this.presenter, this.resource, bookingAvailabilityResponse.getResults(), this.listener);
            }
        }
    }
}
