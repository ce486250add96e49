/*
 * Receives the result of a space-availability request. When the request succeeds and the body
 * carries no message, its results go to ForbiddenUiUpdater.sortResultsAndNotify along with the
 * stored resource and listener. The three Object fields must hold a ForbiddenUiUpdater, a
 * ResourceInfo and a CalendarDateListener before the response arrives, or the casts fail.
 */
package com.selrivio.b2b.ui.adapters;

import app.booking.ResourceInfo;
import com.selrivio.b2b.data.models.checkspaceavailability.response.BookingAvailabilityResponse;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AvailabilityCallback implements Callback<BookingAvailabilityResponse> {
    public Object resource, listener, adapter;

    @Override
    public void onResponse(Call<BookingAvailabilityResponse> call, Response<BookingAvailabilityResponse> response) {
        if (response.isSuccessful()) {
            BookingAvailabilityResponse resp = response.body();
            new com.google.gson.GsonBuilder().create();
            // A non-null message means no results are passed on; unsuccessful responses and failed
            // calls likewise change nothing.
            if(resp.getMessage()==null)
                AvailableListBookingAdapter.sortResultsAndNotify((AvailableListBookingAdapter) this.adapter, (ResourceInfo) resource, resp.getResults(), (BookingViewHolder) listener);
        }
    }

    @Override
    public void onFailure(Call<BookingAvailabilityResponse> call, Throwable t) {
        Log.e("AvailabilityCallback", "Availability request failed", t);
    }
}
