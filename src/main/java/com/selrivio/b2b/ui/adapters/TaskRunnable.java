/*
 * Holds one deferred action of several kinds, chosen by an integer type, and carries out that
 * action when run, usually after being posted to another thread or handler. The two general
 * constructors take the target and payload in different argument orders, and the two typed
 * constructors fix the type at 3 or 5 and require a non-null target. Each case in run casts target
 * and payload to the types it expects, so a runnable built with a mismatched pair fails with a
 * ClassCastException. The cases cover inserting an attendee in sorted order, passing a TaskItem to
 * a TaskHandler, starting queued move animations, reading an analytics flag for a waiting thread,
 * merging default event parameters, reporting the current screen and sending an enabled flag.
 */
package com.selrivio.b2b.ui.adapters;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.google.android.gms.internal.measurement.a1_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicReference;

import analytics.AnalyticsFlags;
import analytics.AnalyticsLogger;
import analytics.AnalyticsPreferences;
import measurement.AnalyticsTracker;
import measurement.MeasurementService;
import analytics.ScreenInfo;
import analytics.ScreenServiceClient;
import measurement.ShiftScrollRunnable;
import analytics.TrackerComponent;
import measurement.AppConfig;
import app.analytics.VehicleDialogListener;
import com.selrivio.b2b.ui.adapters.AddAttendeesAdapter;
import androidx.recyclerview.widget.RecyclerView;
import recycler.DefaultItemAnimator;
import recycler.MoveAnimatorListener;
import recycler.MoveInfo;
import tasks.TaskHandler;
import tasks.TaskItem;

public final class TaskRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object payload;

    public TaskRunnable(Object target, int type, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    /**
     * The boolean argument is not read, and the target and payload are stored just as in the other
     * general constructor.
     */
    public TaskRunnable(Object payload, Object target, int type, boolean z) {
        this.type = type;
        this.payload = payload;
        this.target = target;
    }

    /**
     * The AtomicReference is both the result slot and the monitor that a caller waits on, so that
     * caller must hold the same object.
     */
    public TaskRunnable(TrackerComponent component, AtomicReference atomicReference) {
        this.type = 3;
        this.payload = atomicReference;
        Objects.requireNonNull(component);
        this.target = component;
    }

    /**
     * A null ScreenInfo is accepted here and in case 5 sends an empty screen.
     */
    public TaskRunnable(ScreenServiceClient client, ScreenInfo screenInfo) {
        this.type = 5;
        this.payload = screenInfo;
        Objects.requireNonNull(client);
        this.target = client;
    }

    @Override
    public final void run() {
        // The type selects which deferred task this runnable performs
        switch (this.type) {
            // The attendee is appended, the list is re-sorted by lowercased email, and the new
            // index is found with indexOf, which locates the first equal element if there are
            // duplicates.
            case 0: {
                Object obj = this.payload;
                Object obj2 = this.target;
                AddAttendeesAdapter.CheckableAttendee checkableAttendee = (AddAttendeesAdapter.CheckableAttendee)obj;
                AddAttendeesAdapter addAttendeesAdapter = (AddAttendeesAdapter)obj2;
                AddAttendeesAdapter adapterUpdater = addAttendeesAdapter;
                try {
                    if (addAttendeesAdapter.attendees == null)
                        addAttendeesAdapter.attendees = new ArrayList<>();
                    addAttendeesAdapter.attendees.add(checkableAttendee);
                    Collections.sort(addAttendeesAdapter.attendees, new ParkingShiftComparator(0));
                    int i = addAttendeesAdapter.attendees.indexOf(checkableAttendee);
                    // The insert is reported at the sorted position so the row animates into
                    // place, and the rows from there on are marked changed so they rebind.
                    adapterUpdater.notifyItemRangeInserted(i, 1);
                    adapterUpdater.notifyItemRangeChanged(i, addAttendeesAdapter.attendees.size(), null);
                } catch (Exception exception) {
                    // Any failure, including a ClassCastException or an updater error, is only
                    // logged, so the list may already hold the attendee even when the view was not
                    // told.
                    Log.e("AddAttendeesAdapter", exception.getMessage());
                }
                return;
            }
            case 1:
                ((TaskHandler)this.target).handle((TaskItem)this.payload);
                return;
            // Each MoveInfo describes a view that was offset by its move delta; animating
            // translation back to 0 on each axis that changed slides it to its final place.
            case 2: {
                Object obj = this.target;
                Object obj2 = this.payload;
                DefaultItemAnimator defaultItemAnimator = (DefaultItemAnimator)obj;
                ArrayList<MoveInfo> arrayList = (ArrayList<MoveInfo>)obj2;
                Iterator<MoveInfo> iterator = arrayList.iterator();
                while (iterator.hasNext()) {
                    MoveInfo moveInfo = iterator.next();
                    RecyclerView.ViewHolder viewHolder = moveInfo.holder;
                    int i = moveInfo.fromX;
                    int j = moveInfo.fromY;
                    int k = moveInfo.toX;
                    int m = moveInfo.toY;
                    View view = viewHolder.itemView;
                    int n = k - i;
                    int i2 = m - j;
                    if (n != 0)
                        view.animate().translationX(0.0F);
                    if (i2 != 0)
                        view.animate().translationY(0.0F);
                    ViewPropertyAnimator animation = view.animate();
                    // The holder is recorded as moving before the animation starts, and the
                    // listener gets both deltas so it can reset the view when the move ends or is
                    // cancelled.
                    defaultItemAnimator.moveAnimations.add(viewHolder);
                    animation.setDuration(defaultItemAnimator.moveDuration).setListener(new MoveAnimatorListener(defaultItemAnimator, viewHolder, n, view, i2, animation)).start();
                }
                // The batch list is emptied and then dropped from movesList so the same moves are
                // not started again.
                arrayList.clear();
                defaultItemAnimator.movesList.remove(arrayList);
                return;
            }
            case 3:
                // Holding the lock on the reference lets the caller wait on it, and notify in the
                // finally block wakes that caller even if reading the flag throws.
                synchronized ((AtomicReference)this.payload) {
                    try {
                        AnalyticsTracker analyticsTracker = (AnalyticsTracker)((TrackerComponent)this.target).owner;
                        ((AtomicReference)this.payload).set(analyticsTracker.config.getFlagValue(analyticsTracker.appInfo().getAppId(), AnalyticsFlags.APP_SETTING));
                        return;
                    } finally {
                        ((AtomicReference)this.payload).notify();
                    }
                }
            // Here the Bundle arrives as target and the TrackerComponent as payload, which is the
            // opposite of the names used in the other cases.
            case 4: {
                TrackerComponent component = (TrackerComponent)this.payload;
                Bundle bundle = (Bundle)this.target;
                VehicleDialogListener callback = component.errorCallback;
                AnalyticsTracker tracker = (AnalyticsTracker)component.owner;
                Bundle bundle3;
                // An empty bundle replaces the stored defaults with an empty set rather than being
                // merged with them.
                if (bundle.isEmpty()) {
                    bundle3 = bundle;
                } else {
                    AnalyticsPreferences preferences = tracker.preferences;
                    ShiftScrollRunnable validator = tracker.utils;
                    AppConfig config = tracker.config;
                    AnalyticsLogger logger = tracker.logger;
                    AnalyticsTracker.checkComponent(preferences);
                    // A non-empty bundle is merged into a copy of the current default parameters,
                    // so keys it does not mention stay as they were.
                    Bundle bundle2 = preferences.defaultParams.get();
                    bundle3 = new Bundle(bundle2);
                    Iterator<String> iterator = bundle.keySet().iterator();
                    while (iterator.hasNext()) {
                        String str = iterator.next();
                        Object object = bundle.get(str);
                        // Only String, Long and Double values or null are accepted; any other
                        // value is logged and skipped, and error 27 is also reported when
                        // isReportableValue accepts it.
                        if (object != null && !(object instanceof String) && !(object instanceof Long) && !(object instanceof Double)) {
                            AnalyticsTracker.checkComponent(validator);
                            if (ShiftScrollRunnable.isReportableValue(object)) {
                                ShiftScrollRunnable.reportError(callback, null, 27, null, null, 0);
                            }
                            AnalyticsTracker.checkLogger(logger);
                            logger.warn.logValues("Invalid default event parameter type. Name, value", str, object);
                            continue;
                        }
                        if (ShiftScrollRunnable.isInvalidName(str)) {
                            AnalyticsTracker.checkLogger(logger);
                            logger.warn.logValue(str, "Invalid default event parameter name. Name");
                            continue;
                        }
                        // A null value removes that key from the defaults, which lets a caller
                        // clear one parameter without resetting the rest.
                        if (object == null) {
                            bundle3.remove(str);
                            continue;
                        }
                        AnalyticsTracker.checkComponent(validator);
                        // A value is copied in only when isValidParam passes it, so a value it
                        // rejects is dropped without a warning.
                        if (validator.isValidParam("param", 500, str, object))
                            validator.putParam(bundle3, str, object);
                    }
                    AnalyticsTracker.checkComponent(validator);
                    ShiftScrollRunnable ownerValidator = ((AnalyticsTracker)config.owner).utils;
                    AnalyticsTracker.checkComponent(ownerValidator);
                    int i2;
                    // The limit on the number of stored defaults is 100 when
                    // isVersionAtLeast(201500000) holds and 25 otherwise.
                    if (ownerValidator.isVersionAtLeast(201500000)) {
                        i2 = 100;
                    } else {
                        i2 = 25;
                    }
                    if (bundle3.size() > i2) {
                        // Keep the first parameters in name order and drop the rest
                        Iterator<String> iterator1 = (new TreeSet<String>(bundle3.keySet())).iterator();
                        // With a limit of 25 and 30 keys, the names are walked in sorted order and
                        // the 26th to 30th are removed, leaving exactly 25.
                        for (int i3 = 0; iterator1.hasNext(); i3 = 1 + i3) {
                            String str = iterator1.next();
                            if (i3 + 1 > i2)
                                bundle3.remove(str);
                        }
                        AnalyticsTracker.checkComponent(validator);
                        ShiftScrollRunnable.reportError(callback, null, 26, null, null, 0);
                        AnalyticsTracker.checkLogger(logger);
                        logger.warn.log("Too many default event parameters set. Discarding beyond event parameter limit");
                    }
                }
                AnalyticsPreferences preferences = tracker.preferences;
                AnalyticsTracker.checkComponent(preferences);
                preferences.defaultParams.set(bundle3);
                // The defaults are always stored, but they are sent to the service only when the
                // incoming bundle was non-empty or the SEND_EMPTY_DEFAULT_PARAMS flag is enabled.
                if (!bundle.isEmpty() || tracker.config.isFlagEnabled(null, AnalyticsFlags.SEND_EMPTY_DEFAULT_PARAMS)) {
                    tracker.service().sendDefaultParameters(bundle3);
                }
                return;
            }
            case 5: {
                ScreenServiceClient client = (ScreenServiceClient)this.target;
                MeasurementService service = client.service;
                AnalyticsTracker tracker = (AnalyticsTracker)client.owner;
                // Without a connected service the screen is not sent, and onCallCompleted is not
                // called.
                if (service == null) {
                    AnalyticsLogger logger = tracker.logger;
                    AnalyticsTracker.checkLogger(logger);
                    logger.error.log("Failed to send current screen to service");
                    return;
                }
                try {
                    ScreenInfo screenInfo = (ScreenInfo)this.payload;
                    if (screenInfo == null) {
                        service.sendCurrentScreen(0L, null, null, tracker.context.getPackageName());
                    } else {
                        service.sendCurrentScreen(screenInfo.screenId, screenInfo.screenName, screenInfo.screenClass, tracker.context.getPackageName());
                    }
                    // onCallCompleted runs only after a successful send; a RemoteException is
                    // logged and skips it.
                    client.onCallCompleted();
                    return;
                } catch (RemoteException exception) {
                    AnalyticsLogger logger = ((AnalyticsTracker)client.owner).logger;
                    AnalyticsTracker.checkLogger(logger);
                    logger.error.logValue(exception, "Failed to send current screen to the service");
                    return;
                }
            }
            default: {
                Object obj = this.target;
                Object obj2 = this.payload;
                AppMeasurementDynamiteService appMeasurementDynamiteService = (AppMeasurementDynamiteService)obj;
                ShiftScrollRunnable validator = appMeasurementDynamiteService.d.utils;
                AnalyticsTracker.checkComponent(validator);
                AnalyticsTracker tracker = appMeasurementDynamiteService.d;
                // A null enabled value is treated as false before it is passed on.
                boolean isDefaultOn = tracker.enabled != null && tracker.enabled;
                validator.sendBoolean((a1_2)obj2, isDefaultOn);
                return;
            }
        }
    }
}
