/*
 * Handles the reply to the free-workstations request for BookingFragment, and keeps the search
 * parameters so a retry runnable can reuse them. On a successful reply with enough free resources,
 * it saves them in Hawk under "FREE_LOCATIONS" and opens the available map. It uses multiple
 * selection in managed booking and single selection otherwise. A reply with too few resources
 * posts BookingUpdateRunnable to the main thread. A 403 posts BookingForbiddenRunnable and any
 * other error code posts FragmentRunnable. A failed call is logged, and the error dialog is shown
 * unless the failure is a non-I/O cancellation.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;

import com.selrivio.b2b.data.models.availableresources.response.FreeWorkstationResponse;

import java.util.List;

import logging.ErrorLogger;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class WorkstationsCallback implements Callback {
    public final BookingFragment fragment;
    public final String buildingId;
    public final String floorId;
    public final String subcategoryId;
    public final List locations;
    public final List repeatDates;
    public final boolean allDay;
    public final Double price;

    public WorkstationsCallback(BookingFragment fragment, String buildingId, String floorId, String subcategoryId, List locations, List repeatDates, boolean allDay, Double price) {
        this.fragment = fragment;
        this.buildingId = buildingId;
        this.floorId = floorId;
        this.subcategoryId = subcategoryId;
        this.locations = locations;
        this.repeatDates = repeatDates;
        this.allDay = allDay;
        this.price = price;
    }

    @Override
    public void onFailure(Call call, final Throwable t) {
        ErrorLogger.logFailure(t, new StringBuilder("onFailure ->"), "BookingFragment");

        // Hides the loading view before any branch runs, so the screen is never left loading after
        // a failure.
        fragment.showLoadingView(false, false);

        fragment.updateCheckAvailabilityVisibility();

        // SocketTimeoutException is an IOException, so this branch and the next behave alike; the
        // cancellation check is reached only for failures that are not I/O errors.
        if (t instanceof java.net.SocketTimeoutException) {
            fragment.showEmptyErrorDialog();
        } else if (t instanceof java.io.IOException) {
            fragment.showEmptyErrorDialog();
        } else if (call.isCanceled()) {
            Log.e("BookingFragment", "request was aborted");
        } else {
            fragment.showEmptyErrorDialog();
        }
    }

    @Override
    public void onResponse(Call call, final Response response) {
        if (response.isSuccessful()) {
            Log.i("BookingFragment", "SUCCESSFULL getFreeWorkstations ->" + ((FreeWorkstationResponse) response.body()).toString());
            // Clears the previous list first, so a stale one does not survive when the reply has
            // too few resources.
            com.orhanobut.hawk.Hawk.delete("FREE_LOCATIONS");
            java.util.ArrayList dataSet = new java.util.ArrayList<>();

            // Outside "MANAGED_BOOKING", any non-empty list passes. In managed booking there must
            // be at least one free resource per attendee: with 5 attendees and 3 free resources,
            // the else branch runs.
            if (((FreeWorkstationResponse) response.body()).getFreeResources().size() > 0 && (!fragment.bookingMode.equals("MANAGED_BOOKING") || fragment.attendeeCount <= ((FreeWorkstationResponse) response.body()).getFreeResources().size())) {
                dataSet.addAll(((FreeWorkstationResponse) response.body()).getFreeResources());
                com.orhanobut.hawk.Hawk.put("FREE_LOCATIONS", dataSet);
                Log.d("TIMETEST", "PUESTOS DISPONIBLES: Carga mapa");

                if (fragment.bookingMode.equals("MANAGED_BOOKING")) {
                    fragment.openAvailableMap(AvailableMapFragment.SelectionMode.MULTIPLE_SELECTION);
                } else {
                    fragment.openAvailableMap(AvailableMapFragment.SelectionMode.SINGLE_SELECTION);
                }

            } else {
                fragment.showLoadingView(false, false);

                // Posts to the main thread with the same parameters the request used.
                androidx.arch.core.executor.ArchTaskExecutor.getInstance().postToMainThread(new BookingUpdateRunnable(this, buildingId, floorId, subcategoryId,
                        locations, repeatDates, allDay, price));

            }

        } else if (response.code() == 403) {
            fragment.showLoadingView(false, false);

            androidx.arch.core.executor.ArchTaskExecutor.getInstance().postToMainThread(new BookingForbiddenRunnable(this, response, 0));

        } else {
            fragment.showLoadingView(false, false);

            androidx.arch.core.executor.ArchTaskExecutor.getInstance().postToMainThread(new FragmentRunnable(this, 0, response));

        }
    }
}
