/*
 * Runs one of three deferred actions chosen by the int action code, with the remaining fields
 * carrying that action's arguments. Code 0 shows an error dialog on a FreeOrFullWorkplace. Code 1
 * is set by the first constructor and works on an AppMeasurementDynamiteService. Any other code
 * builds an event from a string and a Bundle and hands it to the target of a ServiceClickListener.
 */
package com.selrivio.b2b.recognition.graphics;

import android.os.Bundle;

import concurrency.ServiceClickListener;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.internal.measurement.a1_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import s7.d6_2;
import s7.f4_2;
import s7.t4_2;
import s7.v1_2;
import s7.x0_2;
import s7.x5_2;
import s7.y_2;

import com.google.android.gms.common.internal.Preconditions;

public final class DeferredActionRunnable implements Runnable {
    public final int action;
    public final Object owner;
    public final Object first;
    public final Object second;
    public final String tag;

    /**
     * Fixes action to 1; owner, first, second and tag hold the service, receiver, event and
     * package name for the measurement branch.
     */
    public DeferredActionRunnable(AppMeasurementDynamiteService service,
                                  a1_2 receiver, y_2 event, String packageName) {
        action = 1;
        first = receiver;
        second = event;
        tag = packageName;
        owner = service;
    }

    /**
     * Used for action 0 and the default branch, where first is always a String.
     */
    public DeferredActionRunnable(Object owner, String tag, String first, Object second, int action) {
        this.action = action;
        this.owner = owner;
        this.tag = tag;
        this.first = first;
        this.second = second;
    }
    @Override
    public final void run() {
        switch (action) {
            case 0: {
                FreeOrFullWorkplace activity = (FreeOrFullWorkplace) owner;
                String actionRef = tag;
                String message = (String) first;
                String negationButton = (String) second;
                // tag is passed as the action reference, first as the message and second as the
                // negative button text.
                activity.showErrorDialog(actionRef, message, negationButton);
                break;
            }
            case 1: {
                AppMeasurementDynamiteService service = (AppMeasurementDynamiteService) owner;
                final t4_2 measurement = service.d.o();
                final a1_2 receiver = (a1_2) first;
                final y_2 event = (y_2) second;
                measurement.p();
                measurement.q();
                v1_2 scion = (v1_2) measurement.e;
                d6_2 x = scion.x;
                v1_2.j(x);
                v1_2 xScion = (v1_2) x.e;

                // Skip bundling when the service is unavailable or out of date
                if (GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(xScion.d, 12451000) != 0) {
                    final x0_2 logger = scion.q;
                    v1_2.l(logger);
                    logger.y.a("Not bundling data. Service unavailable or out of date");
                    d6_2 x1 = scion.x;
                    v1_2.j(x1);
                    x1.a0(receiver, new byte[0]);
                } else {
                    measurement.D(new f4_2(measurement, event, tag, receiver));
                }
                break;
            }
            default: {
                x5_2 service = (x5_2) ((ServiceClickListener) owner).target;

                d6_2 d6 = service.j0();
                service.e().getClass();
                long currentTimeMillis = System.currentTimeMillis();
                // The event is stamped with the current wall-clock time and the literal auto.
                final y_2 nullableObject = d6.R((String) first, (Bundle) second, "auto", currentTimeMillis, false);

                // A null event throws NullPointerException here, so h is never called with null.
                Preconditions.checkNotNull(nullableObject);
                service.h(tag, nullableObject);
                break;
            }
        }
    }
}
