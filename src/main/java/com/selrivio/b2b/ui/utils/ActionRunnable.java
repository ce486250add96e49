/*
 * Runs one of five actions chosen by type, casting owner and arg to whatever that action needs.
 * Type 0 polls a MainActivity until two flags are set, and type 1 fetches a setting value for a
 * waiting thread. Type 2 sends an app launch payload to a bound service, type 3 attaches a newly
 * connected service to its client, and any other type unregisters lifecycle callbacks. The general
 * constructor accepts any type, while the other two fix type 1 or type 4 with the matching owner
 * and arg.
 */
package com.selrivio.b2b.ui.utils;

import android.app.Application;
import android.os.Handler;
import android.os.RemoteException;

import androidx.emoji2.text.u_2;

import com.selrivio.b2b.ui.activities.MainActivity;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import lifecycle.ActivityLifecycleWatcher;
import measurement.AnalyticsTracker;
import measurement.LaunchPayload;
import measurement.PickerRangeListener;
import measurement.RangeCallback;
import measurement.ServiceClient;
import measurement.ServiceConnectionHandler;
import measurement.TrackerHolder;
import measurement.VehicleClickListener;

public final class ActionRunnable implements Runnable {
    public final int type;
    public final Object arg;
    public final Object owner;

    public ActionRunnable(Object obj, int i, Object obj2) {
        this.type = i;
        this.owner = obj;
        this.arg = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // A wrong owner or arg type for the chosen case fails with ClassCastException when run.
        switch (this.type) {
            case 0:
                u_2 holder = (u_2) this.owner;
                MainActivity mainActivity = (MainActivity) holder.k;
                // Re-posts itself every 100 ms until both flags are true, then runs the wrapped
                // Runnable once; the number of retries has no limit.
                if (mainActivity.canShowProgress && mainActivity.canShowFullScreen) {
                    ((Runnable) this.arg).run();
                } else {
                    ((Handler) holder.e).postDelayed(this, 100L);
                }
                return;
            case 1:
                AtomicReference atomicReference = (AtomicReference) this.arg;
                // The finally block wakes a thread waiting on this same reference even if the
                // lookup throws; notify wakes only one waiter.
                synchronized (atomicReference) {
                    try {
                        AnalyticsTracker tracker = (AnalyticsTracker) ((TrackerHolder) this.owner).tracker;
                        atomicReference.set(tracker.settings.getValue(tracker.getIdentity().getAppId(), PickerRangeListener.identityFlag));
                    } finally {
                        ((AtomicReference) this.arg).notify();
                    }
                }
                return;
            case 2:
                ServiceClient client = (ServiceClient) this.owner;
                RangeCallback service = client.service;
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) client.tracker;
                // Without a bound service, the payload is dropped and only logged.
                if (service == null) {
                    VehicleClickListener vehicleClickListener = analyticsTracker.logger;
                    AnalyticsTracker.ensureInitialized(vehicleClickListener);
                    vehicleClickListener.errorLog.log("Discarding data. Failed to send app launch");
                    return;
                }
                try {
                    LaunchPayload payload = (LaunchPayload) this.arg;
                    // The payload is sent before sendLaunch only when the launch flag is on, then
                    // sent again unconditionally after the store is flushed.
                    boolean launchEnabled = analyticsTracker.settings.isEnabled(null, PickerRangeListener.launchFlag);
                    if (launchEnabled) {
                        client.sendPayload(service, null, payload);
                    }
                    service.sendLaunch(payload);
                    analyticsTracker.getStore().flush();
                    analyticsTracker.settings.isEnabled(null, PickerRangeListener.launchFlag);
                    client.sendPayload(service, null, payload);
                    client.refresh();
                    return;
                } catch (RemoteException e) {
                    VehicleClickListener vehicleClickListener2 = analyticsTracker.logger;
                    AnalyticsTracker.ensureInitialized(vehicleClickListener2);
                    vehicleClickListener2.errorLog.logException(e, "Failed to send app launch to the service");
                    return;
                }
            case 3:
                ServiceConnectionHandler handler = (ServiceConnectionHandler) this.owner;
                // Holding the handler's lock clears the connecting flag and attaches the service
                // in one step; a client that is already connected keeps its current service.
                synchronized (handler) {
                    handler.connecting = false;
                    ServiceClient client2 = handler.client;
                    if (!client2.isConnected()) {
                        AnalyticsTracker analyticsTracker2 = (AnalyticsTracker) client2.tracker;
                        VehicleClickListener vehicleClickListener3 = analyticsTracker2.logger;
                        AnalyticsTracker.ensureInitialized(vehicleClickListener3);
                        vehicleClickListener3.debugLog.log("Connected to service");
                        RangeCallback service2 = (RangeCallback) this.arg;
                        client2.prepare();
                        // The service is assigned after prepare and before refresh and drainQueue
                        // run.
                        client2.service = service2;
                        client2.refresh();
                        client2.drainQueue();
                    }
                }
                return;
            default:
                ((Application) this.arg).unregisterActivityLifecycleCallbacks((ActivityLifecycleWatcher) this.owner);
                return;
        }
    }

    public ActionRunnable(TrackerHolder trackerHolder, AtomicReference atomicReference) {
        this.type = 1;
        this.arg = atomicReference;
        // Rejects a null holder at construction rather than when run.
        Objects.requireNonNull(trackerHolder);
        this.owner = trackerHolder;
    }

    public ActionRunnable(Application application, ActivityLifecycleWatcher watcher) {
        this.type = 4;
        this.arg = application;
        this.owner = watcher;
    }
}
