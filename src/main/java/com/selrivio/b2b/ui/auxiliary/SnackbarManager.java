/*
 * Serves as a snackbar queue, a selection handler for a features dialog, or a notification
 * builder, depending on which constructor creates it. The four Object fields are reused with a
 * different type in each role. In the queue role, showNext promotes the pending record to current
 * and posts a show message. scheduleTimeout posts a delayed timeout, pauseTimeout and
 * resumeTimeout cancel and repost it, and dismissWithReason cancels it and posts a dismiss
 * message. In the selection role, onSelectionChanged updates a ParkingBookingController and a
 * TextView and then closes the dialog; in the notification role, the constructor copies a v.u_2
 * builder onto a platform Notification.Builder held in target.
 */
package com.selrivio.b2b.ui.auxiliary;

import android.app.Notification;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.core.graphics.drawable.IconCompat;

import com.selrivio.b2b.data.models.getvehicleuser.response.Vehicle;
import com.selrivio.b2b.data.models.localmodels.LocationType;
import com.selrivio.b2b.data.models.userresources.response.Building;
import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.FeaturesDialogFragment;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.SelectionCallback;

import logging.ErrorLogger;

import java.util.ArrayList;
import java.util.Iterator;

public final class SnackbarManager implements SelectionCallback {
    /**
     * Shared instance, created lazily by getInstance and always built in mode 3.
     */
    public static SnackbarManager instance;
    /**
     * Queue role: the z8.p_2 record being shown, or null. Selection role: the
     * FeaturesDialogFragment that is closed after a choice. Notification role: the v.u_2 source
     * builder.
     */
    public Object current;
    /**
     * Queue role: the lock that pauseTimeout and resumeTimeout hold while they touch current.
     * Selection role: the list that mirrors the chosen items. Notification role: the Context.
     */
    public final Object items;
    /**
     * Queue role: the record waiting to be shown next. Selection role: the
     * ParkingBookingController. Notification role: a Bundle that collects the extras copied from
     * the builder.
     */
    public Object pending;
    /**
     * Queue role: the main-looper Handler that carries timeout messages keyed by record. Selection
     * role: the TextView showing the choice. Notification role: the platform Notification.Builder.
     */
    public final Object target;

    /**
     * Mode 3 sets up the queue role. Any other value fills the fields with empty containers
     * (l.b_2, SparseArray, l.f_2), so current and pending start non-null.
     */
    public SnackbarManager(int mode) {
        switch (mode) {
            case 3:
                // Snackbar queue: lock object and main-thread timeout handler
                items = new Object();
                // Messages posted here are handled by z8.o_2 on the main thread, whichever thread
                // schedules them.
                target = new Handler(Looper.getMainLooper(), new z8.o_2(this));
                return;
            default:
                items = new androidx.collection.ArrayMap(0);
                target = new SparseArray<>();
                current = new androidx.collection.LongSparseArray();
                pending = new androidx.collection.ArrayMap(0);
                return;
        }
    }

    /**
     * Returns the shared queue, creating it in mode 3 on the first call.
     */
    public static SnackbarManager getInstance() {
        if (instance == null) {
            instance = new SnackbarManager(3);
        }
        return instance;
    }

    /**
     * Cancels any pending timeout for record and posts message 1 to z8.l_2.w, with event as arg1
     * and the callback's a field as obj. If record.a no longer yields a callback, it does nothing
     * and returns false.
     */
    public boolean dismissWithReason(z8.p_2 record, int event) {
        z8.i_2 callback = (z8.i_2) record.a.get();
        if (callback != null) {
            ((Handler) this.target).removeCallbacksAndMessages(record);
            Handler handler = z8.l_2.w;
            handler.sendMessage(handler.obtainMessage(1, event, 0, callback.a));
            return true;
        }
        return false;
    }

    /**
     * Copies the new choice into the shared selection list in place and applies the first element
     * to the controller according to its type. The dialog in current is closed in every case. An
     * empty list changes nothing else.
     */
    @Override
    public void onSelectionChanged(ArrayList list) {
        TextView textView = (TextView) this.target;
        ParkingBookingController service = (ParkingBookingController) this.pending;
        ArrayList selection = (ArrayList) this.items;
        // clear then addAll keeps the same list object, so holders of selection see the new
        // contents. list must not be the same object as selection, or clear empties both before
        // addAll runs.
        selection.clear();
        selection.addAll(list);
        Object obj = null;
        if (list.size() > 0) {
            obj = list.get(0);
        }
        // Only the first element decides the branch. A Building updates the controller but not the
        // TextView here.
        if (obj instanceof Building) {
            service.selectedBuilding = (Building) obj;
            service.selectBuilding((Building) obj);
        } else if (obj instanceof Floor) {
            service.selectedFloor = (Floor) obj;
            textView.setText(service.selectedFloor.toString());
        } else if (obj instanceof LocationType) {
            // selectSubcategory runs first because the label is then read back from
            // service.selectedLocationType.
            service.selectLocation((LocationType) obj);
            textView.setText(service.selectedLocation.getnameLocation());
        } else if (obj instanceof Vehicle) {
            // selectedVehicle is stored before the two loads so they run with the new vehicle in
            // place.
            service.selectedVehicle = (Vehicle) obj;
            textView.setText(service.selectedVehicle.toString());
            service.loadParkingBuildings();
            service.loadLocationTypes();
        }
        ((FeaturesDialogFragment) this.current).dismiss();
    }

    /**
     * Copies the v.u_2 builder onto a platform Notification.Builder in a fixed order: basic
     * fields, large icon, visible actions, extras, people, invisible car actions, then extras and
     * newer-API settings. builder.o may be created here and gains an android.car.EXTENSIONS entry
     * when invisible actions exist, so the source builder is changed as well as read.
     */
    public SnackbarManager(v.u_2 builder) {
        new ArrayList<>();
        this.pending = new Bundle();
        this.current = builder;
        Context context = builder.a;
        ArrayList people = builder.u;
        ArrayList persons = builder.c;
        ArrayList invisibleActions = builder.d;
        this.items = context;
        // From API 26 the builder is created through v.z_2.a with builder.r; older releases use
        // the Context-only constructor.
        if (Build.VERSION.SDK_INT >= 26) {
            this.target = v.z_2.a((Context) this.items, builder.r);
        } else {
            this.target = new Notification.Builder((Context) this.items);
        }
        // Most basic fields come from the template Notification in builder.t. Each flag bit is
        // tested by mask and passed to its setter: for example, flags 18 (16 + 2) turns on ongoing
        // and auto-cancel but not only-alert-once.
        Notification notification = builder.t;
        ((Notification.Builder) this.target).setWhen(notification.when)
                .setSmallIcon(notification.icon, notification.iconLevel).setContent(notification.contentView)
                .setTicker(notification.tickerText, null).setVibrate(notification.vibrate)
                .setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS)
                .setOngoing((notification.flags & 2) != 0).setOnlyAlertOnce((notification.flags & 8) != 0)
                .setAutoCancel((notification.flags & 16) != 0).setDefaults(notification.defaults)
                .setContentTitle(builder.e).setContentText(builder.f).setContentInfo(builder.i)
                .setContentIntent(builder.g).setDeleteIntent(notification.deleteIntent)
                .setFullScreenIntent(null, (notification.flags & 128) != 0).setNumber(builder.j)
                .setProgress(0, 0, false);
        Notification.Builder notificationBuilder = (Notification.Builder) this.target;
        IconCompat largeIcon = builder.h;
        // A null large icon is passed on as null; otherwise it is converted using the Context.
        v.x_2.b(notificationBuilder, largeIcon == null ? null : a0.c_2.c(largeIcon, (Context) this.items));
        ((Notification.Builder) this.target).setSubText(null).setUsesChronometer(false).setPriority(builder.k);
        ArrayList actions = builder.b;
        int size = actions.size();
        int index = 0;
        // Each visible action gets an icon, an extras copy holding the support keys, and the
        // per-API flags before it is added.
        while (index < size) {
            Object obj = actions.get(index);
            index++;
            v.o_2 action = (v.o_2) obj;
            // When there is no icon object but the resource id is nonzero, the icon is built and
            // cached back into the action, so later passes reuse it. An id of 0 leaves the icon
            // null.
            if (action.b == null) {
                int iconRes = action.e;
                if (iconRes != 0) {
                    action.b = IconCompat.createWithResource(null, "", iconRes);
                }
            }
            IconCompat icon = action.b;
            boolean allowGeneratedReplies = action.c;
            Bundle actionExtras = action.a;
            Notification.Action.Builder actionBuilder = v.x_2.a(icon != null ? a0.c_2.c(icon, null) : null, action.f, action.g);
            // Extras are copied so the support keys are not written into the action's own bundle.
            Bundle bundle = actionExtras != null ? new Bundle(actionExtras) : new Bundle();
            bundle.putBoolean("android.support.allowGeneratedReplies", allowGeneratedReplies);
            int sdk = Build.VERSION.SDK_INT;
            v.y_2.a(actionBuilder, allowGeneratedReplies);
            bundle.putInt("android.support.action.semanticAction", 0);
            // The semantic action and the two false flags reach the platform builder only on API
            // 28, 29 and 31 or later respectively. Lower levels keep just the bundle keys.
            if (sdk >= 28) {
                v.a0_2.b(actionBuilder, 0);
            }
            if (sdk >= 29) {
                v.b0_2.c(actionBuilder, false);
            }
            if (sdk >= 31) {
                v.c0.a(actionBuilder, false);
            }
            bundle.putBoolean("android.support.action.showsUserInterface", action.d);
            v.v_2.b(actionBuilder, bundle);
            v.v_2.a((Notification.Builder) this.target, v.v_2.d(actionBuilder));
        }
        // Builder extras are gathered into pending, apart from being set on the platform builder
        // later.
        Bundle builderExtras = builder.o;
        if (builderExtras != null) {
            ((Bundle) this.pending).putAll(builderExtras);
        }
        int sdkVersion = Build.VERSION.SDK_INT;
        ((Notification.Builder) this.target).setShowWhen(builder.l);
        v.v_2.i((Notification.Builder) this.target, builder.n);
        v.v_2.g((Notification.Builder) this.target, null);
        v.v_2.j((Notification.Builder) this.target, null);
        v.v_2.h((Notification.Builder) this.target, false);
        v.w_2.b((Notification.Builder) this.target, null);
        v.w_2.c((Notification.Builder) this.target, builder.p);
        v.w_2.f((Notification.Builder) this.target, builder.q);
        v.w_2.d((Notification.Builder) this.target, null);
        v.w_2.e((Notification.Builder) this.target, notification.sound, notification.audioAttributes);
        // Below API 28, person URIs are merged from persons and people. persons must be empty,
        // since any element ends construction with the exception from
        // ErrorLogger.unexpectedElement.
        if (sdkVersion < 28) {
            ArrayList personUris;
            if (persons == null) {
                personUris = null;
            } else {
                personUris = new ArrayList<>(persons.size());
                Iterator iterator = persons.iterator();
                if (iterator.hasNext()) {
                    throw ErrorLogger.unexpectedElement(iterator);
                }
            }
            if (personUris != null) {
                if (people == null) {
                    people = personUris;
                } else {
                    // personUris come first, then people, combined through an l.d_2 sized for both
                    // lists.
                    int total = people.size() + personUris.size();
                    androidx.collection.ArraySet merged = new androidx.collection.ArraySet(total);
                    merged.addAll(personUris);
                    merged.addAll(people);
                    people = new ArrayList<>(merged);
                }
            }
        }
        // Each entry is cast to String and added as a person URI; a non-String element throws
        // ClassCastException.
        if (people != null && !people.isEmpty()) {
            int peopleCount = people.size();
            int position = 0;
            while (position < peopleCount) {
                Object person = people.get(position);
                position++;
                String uri = (String) person;
                v.w_2.a((Notification.Builder) this.target, uri);
            }
        }
        // Invisible actions are not added to the builder. Instead they are serialized into the
        // android.car.EXTENSIONS bundle under invisible_actions, keyed by index as a string: 0, 1,
        // and so on.
        if (invisibleActions.size() > 0) {
            if (builder.o == null) {
                builder.o = new Bundle();
            }
            Bundle carExtensions = builder.o.getBundle("android.car.EXTENSIONS");
            if (carExtensions == null) {
                carExtensions = new Bundle();
            }
            // The copy is taken before invisible_actions is added, and then both bundles get the
            // same actionsBundle. The original goes back into builder.o and the copy into pending.
            Bundle carExtensionsCopy = new Bundle(carExtensions);
            Bundle actionsBundle = new Bundle();
            for (int position = 0; position < invisibleActions.size(); position++) {
                String key = Integer.toString(position);
                v.o_2 action = (v.o_2) invisibleActions.get(position);
                Bundle actionBundle = new Bundle();
                if (action.b == null) {
                    int iconRes = action.e;
                    if (iconRes != 0) {
                        action.b = IconCompat.createWithResource(null, "", iconRes);
                    }
                }
                IconCompat icon = action.b;
                Bundle actionExtras = action.a;
                // An action with no icon stores 0 as its icon.
                actionBundle.putInt("icon", icon != null ? icon.getResId() : 0);
                actionBundle.putCharSequence("title", action.f);
                actionBundle.putParcelable("actionIntent", action.g);
                Bundle extrasCopy = actionExtras != null ? new Bundle(actionExtras) : new Bundle();
                extrasCopy.putBoolean("android.support.allowGeneratedReplies", action.c);
                actionBundle.putBundle("extras", extrasCopy);
                actionBundle.putParcelableArray("remoteInputs", null);
                actionBundle.putBoolean("showsUserInterface", action.d);
                actionBundle.putInt("semanticAction", 0);
                actionsBundle.putBundle(key, actionBundle);
            }
            carExtensions.putBundle("invisible_actions", actionsBundle);
            carExtensionsCopy.putBundle("invisible_actions", actionsBundle);
            if (builder.o == null) {
                builder.o = new Bundle();
            }
            builder.o.putBundle("android.car.EXTENSIONS", carExtensions);
            ((Bundle) this.pending).putBundle("android.car.EXTENSIONS", carExtensionsCopy);
        }
        // setExtras runs after the car step so that builder.o already carries the car extensions.
        int currentSdk = Build.VERSION.SDK_INT;
        ((Notification.Builder) this.target).setExtras(builder.o);
        v.y_2.e((Notification.Builder) this.target, null);
        if (currentSdk >= 26) {
            v.z_2.b((Notification.Builder) this.target, 0);
            v.z_2.e((Notification.Builder) this.target, null);
            v.z_2.f((Notification.Builder) this.target, null);
            v.z_2.g((Notification.Builder) this.target, 0L);
            v.z_2.d((Notification.Builder) this.target, 0);
            // When builder.r is non-empty, the sound, defaults, lights and vibration set earlier
            // are cleared on API 26 and up.
            if (!TextUtils.isEmpty(builder.r)) {
                ((Notification.Builder) this.target).setSound(null).setDefaults(0).setLights(0, 0, 0).setVibrate(null);
            }
        }
        // On API 28 and up, persons must be non-null and empty, or construction ends with the
        // exception from ErrorLogger.unexpectedElement.
        if (currentSdk >= 28) {
            Iterator personIterator = persons.iterator();
            if (personIterator.hasNext()) {
                throw ErrorLogger.unexpectedElement(personIterator);
            }
        }
        if (currentSdk >= 29) {
            v.b0_2.a((Notification.Builder) this.target, builder.s);
            v.b0_2.b((Notification.Builder) this.target, null);
        }
    }

    /**
     * Selection-role constructor: stores the controller, the shared selection list, the TextView
     * and the dialog for onSelectionChanged. list is not stored.
     */
    public SnackbarManager(ParkingBookingController parkingBookingController, ArrayList selection, TextView textView, ArrayList list, FeaturesDialogFragment featuresDialogFragment) {
        this.pending = parkingBookingController;
        this.items = selection;
        this.target = textView;
        this.current = featuresDialogFragment;
    }

    /**
     * True only when a record is current and its reference in a yields this exact callback;
     * identity is compared, not equals.
     */
    public boolean isCurrent(z8.i_2 callback) {
        z8.p_2 record = (z8.p_2) this.current;
        return record != null && callback != null && record.a.get() == callback;
    }

    /**
     * Cancels the current record's timeout and marks it paused through c. Calls for a callback
     * that is not current, or for a record already paused, do nothing.
     */
    public void pauseTimeout(z8.i_2 callback) {
        synchronized (this.items) {
            if (isCurrent(callback)) {
                z8.p_2 record = (z8.p_2) this.current;
                if (!record.c) {
                    record.c = true;
                    ((Handler) this.target).removeCallbacksAndMessages(record);
                }
            }
        }
    }

    /**
     * Clears the paused flag and schedules a fresh timeout, so the full duration restarts rather
     * than the time that was left. Example: a 2750 ms snackbar paused after 2000 ms waits another
     * 2750 ms after resume.
     */
    public void resumeTimeout(z8.i_2 callback) {
        synchronized (this.items) {
            if (isCurrent(callback)) {
                z8.p_2 record = (z8.p_2) this.current;
                if (record.c) {
                    record.c = false;
                    scheduleTimeout(record);
                }
            }
        }
    }

    /**
     * Posts message 0 carrying record after its duration. -2 schedules nothing, -1 becomes 1500
     * ms, any other value up to 0 becomes 2750 ms, and positive values are used as milliseconds.
     * For example, duration 0 times out after 2750 ms.
     */
    public void scheduleTimeout(z8.p_2 record) {
        Handler handler = (Handler) this.target;
        int duration = record.b;
        if (duration == -2) {
            return;
        }
        if (duration <= 0) {
            duration = duration == -1 ? 1500 : 2750;
        }
        // Removing first leaves at most one timeout queued per record.
        handler.removeCallbacksAndMessages(record);
        handler.sendMessageDelayed(Message.obtain(handler, 0, record), duration);
    }

    /**
     * Promotes pending to current and posts show message 0 with the callback's a field. If the
     * pending callback is gone, current is reset to null and nothing is shown. Does nothing when
     * pending is null.
     */
    public void showNext() {
        z8.p_2 record = (z8.p_2) this.pending;
        if (record != null) {
            this.current = record;
            this.pending = null;
            z8.i_2 callback = (z8.i_2) record.a.get();
            if (callback != null) {
                Handler handler = z8.l_2.w;
                handler.sendMessage(handler.obtainMessage(0, callback.a));
                return;
            }
            this.current = null;
        }
    }
}
