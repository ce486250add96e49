package com.selrivio.b2b.ui.fragments;

import android.content.Context;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.ui.adapters.BookingBodyBuilder;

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
                f.submitting = true;

                if (f.selectedShift != null) {
                    ArrayList postValues = f.getPostValues();
                    String initTime = f.initTime.getId();
                    String endTime = f.endTime.getId();
                    Double extraPax = f.getExtraPax();
                    f.showLoadingView(true, true);

                    String bodyJson = BookingBodyBuilder.buildBody(
                        initTime,
                        endTime,
                        postValues,
                        f.selectedShift.getDinningAreaRuleShift().getId(),
                        extraPax
                    );

                    AuthToken authToken = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
                    String fullToken = "Bearer " + authToken.getToken();
                    f.logger.createDinningBooking(
                        fullToken,
                        "ANDROID/3.11.7",
                        bodyJson
                    ).enqueue (new DinnerBookingCallback(f));
                } else {
                    f.showMessage( "", f.getResources().getString (R.string.shift_must_be_selected) );
                    f.submitting = false;
                }
                break;

            case 1: {
                com.google.android.material.timepicker.e_2 dialog = (com.google.android.material.timepicker.e_2) target;
                dialog.g();
                break;
            }

            default: {
                Context context = (Context) target;
                ThreadPoolExecutor executor = new ThreadPoolExecutor( 0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue() );
                executor.execute (new l3.h_2(context, 1));
                break;
            }
        }
    }
}
