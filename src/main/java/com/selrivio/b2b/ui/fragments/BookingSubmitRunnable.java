/*
 * Runs one of three deferred tasks chosen by type, with target cast to what that task needs. Type
 * 0 submits a dinner free-seats request for a BookingDinnerFragment reached through a
 * ResponseCallback. Type 1 updates a view's layout through RadialLayoutUpdater. Any other type
 * writes the app profile through ProfileInstaller on a background thread.
 */
package com.selrivio.b2b.ui.fragments;

import android.content.Context;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.ui.adapters.ShiftsAdapter;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class BookingSubmitRunnable implements Runnable {
    public final int type;
    public final Object target;

    public BookingSubmitRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                ResponseCallback callback = (ResponseCallback) target;
                BookingDinnerFragment f = (BookingDinnerFragment) callback.fragment;
                // isDirty is set before validation and cleared again when no shift is selected.
                f.isDirty = true;

                if (f.selectedFreeSeats != null) {
                    ArrayList postValues = f.buildBookingDays();
                    String initTime = f.selectedBuilding.getId();
                    String endTime = f.selectedFloor.getId();
                    Double extraPax = f.getCostOrDefault();
                    // The loading view is shown before the request is sent; BookingDinnerCallback
                    // handles the reply.
                    f.showLoadingView(true, true);

                    // The request body is built from the selected building and floor IDs, the
                    // booking days, the shift's rule ID and the cost.
                    String bodyJson = ShiftsAdapter.buildFreeSeatsUrl(
                        initTime,
                        endTime,
                        postValues,
                        f.selectedFreeSeats.getDinningAreaRuleShift().getId(),
                        extraPax
                    );

                    // The token stored under AUTHTOKEN is sent in the header with a Bearer prefix.
                    AuthToken authToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
                    String fullToken = "Bearer " + authToken.getToken();
                    f.logger.getDinnerFreeByShift(
                        fullToken,
                        "ANDROID/3.11.7",
                        bodyJson
                    ).enqueue (new BookingDinnerCallback(f));
                } else {
                    f.showDialog( "", f.getResources().getString (R.string.shift_must_be_selected) );
                    f.isDirty = false;
                }
                break;

            case 1: {
                android.view.View dialog = (android.view.View) target;
                com.google.android.material.timepicker.RadialLayoutUpdater.updateLayoutParams(dialog);
                break;
            }

            default: {
                Context context = (Context) target;
                // With zero core threads, at most one worker and zero keep-alive, the worker
                // starts for this task and ends once idle, so writeProfile runs off the calling
                // thread.
                ThreadPoolExecutor executor = new ThreadPoolExecutor( 0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue() );
                executor.execute (() -> androidx.profileinstaller.ProfileInstaller.writeProfile(context));
                break;
            }
        }
    }
}
