/*
 * Bundles six deferred tasks in one Runnable, chosen by kind, with an untyped target and value
 * that each case casts to the types it needs. Kind 0 shows an error dialog on the first login
 * activity. Kinds 1 to 4 work on measurement service objects: kind 1 passes a callback and fresh
 * client metadata to the service client, kind 2 deletes one app's stored analytics rows, kind 3
 * fills a waiting AtomicReference, and kind 4 records a newly connected remote service. Kind 5
 * queues a runnable on a scheduler. The three-argument constructor takes the kind explicitly; the
 * other two fix it at 5 and 3.
 */
package app.login.callbacks;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import app.calendar.t0_2;

import com.selrivio.b2b.application.login.firstlogin.ui.FirstLoginActivity;
import com.selrivio.b2b.ui.auxiliary.ErrorDialogConfig;
import com.selrivio.b2b.ui.fragments.auxiliaryfragments.CustomErrorDialogFragment;
import com.google.android.gms.internal.measurement.a1_2;
import com.google.android.gms.internal.measurement.aa_2;
import com.google.android.gms.internal.measurement.z9_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

import s7.f0_2;
import s7.f6;
import s7.i0_2;
import s7.m4;
import s7.n2_2;
import s7.p_2;
import s7.r3;
import s7.r4_2;
import s7.t4_2;
import s7.v1_2;
import s7.x0_2;
import s7.x5_2;

import com.google.android.gms.common.internal.Preconditions;

public final class FirstLoginTaskRunnable implements Runnable {
    // selects which of the bundled tasks run() performs
    public final int kind;
    /**
     * Receiver of the task, cast according to kind: the FirstLoginActivity for 0, the
     * AppMeasurementDynamiteService for 1, and a Runnable for 5.
     */
    public final Object target;
    /**
     * Argument of the task, cast according to kind: the ErrorDialogConfig for 0, the
     * AtomicReference for 3, and the x5_2 for 5.
     */
    public final Object value;

    /**
     * Parameter order is (target, kind, value), with the kind in the middle; a target or value
     * whose type doesn't match the kind throws ClassCastException only when run() executes.
     */
    public FirstLoginTaskRunnable(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.value = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                FirstLoginActivity firstLoginActivity = (FirstLoginActivity) this.target;
                ErrorDialogConfig errorDialogConfig = (ErrorDialogConfig) this.value;
                int mode = FirstLoginActivity.NO_FLAGS;
                // When the activity is finishing, the dialog is dropped, so no fragment
                // transaction is started on a closing screen.
                if (!firstLoginActivity.isFinishing()) {
                    CustomErrorDialogFragment.newInstance(errorDialogConfig).show(firstLoginActivity.getSupportFragmentManager(), "CustomDialogFragment");
                    return;
                }
                return;
            case 1:
                t4_2 serviceClient = ((AppMeasurementDynamiteService) this.target).d.o();
                a1_2 callback = (a1_2) this.value;
                // p() and q() are called before the metadata is built and the request is queued
                // with D, the same order used on storage further down.
                serviceClient.p();
                serviceClient.q();
                f6 clientMetadata = serviceClient.F(false);
                serviceClient.D(new m4(serviceClient, clientMetadata, callback));
                return;
            case 2:
                n2_2 task = (n2_2) this.target;
                task.d.A();
                x5_2 manager = task.d;
                f6 metadata = (f6) this.value;
                // O is rebuilt as a fresh copy of N whenever N is set, so later changes to O leave
                // N untouched.
                if (manager.N != null) {
                    manager.O = new ArrayList();
                    manager.O.addAll(manager.N);
                }
                p_2 storage = manager.k;
                x5_2.S(storage);
                v1_2 measurement = (v1_2) storage.e;
                String appId = metadata.d;
                // A null app id throws NullPointerException and an empty one throws
                // IllegalArgumentException, both before any database work.
                Preconditions.checkNotNull(appId);
                Preconditions.checkNotEmpty(appId);
                storage.p();
                storage.q();
                try {
                    SQLiteDatabase database = storage.g0();
                    String[] args = {appId};
                    // Deletes the app's rows from thirteen tables using the same app_id filter and
                    // adds up the returned counts; for example, 3 events rows and 1 apps row give
                    // 4.
                    int deleted = database.delete("apps", "app_id=?", args) + database.delete("events", "app_id=?", args) + database.delete("events_snapshot", "app_id=?", args) + database.delete("user_attributes", "app_id=?", args) + database.delete("conditional_properties", "app_id=?", args) + database.delete("raw_events", "app_id=?", args) + database.delete("raw_events_metadata", "app_id=?", args) + database.delete("queue", "app_id=?", args) + database.delete("audience_filter_values", "app_id=?", args) + database.delete("main_event_params", "app_id=?", args) + database.delete("default_event_params", "app_id=?", args) + database.delete("trigger_uris", "app_id=?", args) + database.delete("upload_queue", "app_id=?", args);
                    aa_2 flags = (aa_2) z9_2.e.d.d;
                    // The no_data_mode_events table is cleared only when the n.z check on f0_2.i1
                    // passes.
                    if (measurement.n.z(null, f0_2.i1)) {
                        deleted += database.delete("no_data_mode_events", "app_id=?", args);
                    }
                    // Logs only when at least one row was removed.
                    if (deleted > 0) {
                        x0_2 logger = measurement.q;
                        v1_2.l(logger);
                        logger.D.c("Reset analytics data. app, records", appId, Integer.valueOf(deleted));
                    }
                } catch (SQLiteException e) {
                    x0_2 logger = measurement.q;
                    v1_2.l(logger);
                    logger.r.c("Error resetting analytics data. appId, error", x0_2.x(appId), e);
                }
                if (metadata.t) {
                    manager.W(metadata);
                    return;
                }
                return;
            case 3:
                AtomicReference atomicReference = (AtomicReference) this.value;
                // Holding the reference's monitor is what makes notify() legal here. The finally
                // block wakes a waiting thread even when computing the value throws.
                synchronized (atomicReference) {
                    try {
                        v1_2 host = (v1_2) ((r3) this.target).e;
                        atomicReference.set(host.n.x(host.q().v(), f0_2.d0));
                        return;
                    } finally {
                        ((AtomicReference) this.value).notify();
                    }
                }
            case 4:
                r4_2 connection = (r4_2) this.target;
                // Under the connection's lock, d is cleared, and the client stores the remote
                // service and runs C() and E() only when G() returns false.
                synchronized (connection) {
                    connection.d = false;
                    t4_2 client = connection.k;
                    if (!client.G()) {
                        x0_2 logger = ((v1_2) client.e).q;
                        v1_2.l(logger);
                        logger.C.a("Connected to remote service");
                        i0_2 remoteService = (i0_2) this.value;
                        client.p();
                        client.p = remoteService;
                        client.C();
                        client.E();
                    }
                }
                // This runs outside the lock. The client's executor is shut down and then set to
                // null, so a later run finds null and skips this step.
                ExecutorService executorService = ((r4_2) this.target).k.t;
                if (executorService != null) {
                    executorService.shutdownNow();
                    ((r4_2) this.target).k.t = null;
                    return;
                }
                return;
            default:
                x5_2 scheduler = (x5_2) this.value;
                scheduler.A();
                Runnable runnable = (Runnable) this.target;
                // E is created on first use, so the first queued runnable allocates the list and
                // later ones are appended in arrival order before q() runs.
                scheduler.b().p();
                if (scheduler.E == null) {
                    scheduler.E = new ArrayList();
                }
                scheduler.E.add(runnable);
                scheduler.q();
                return;
        }
    }

    /**
     * Fixes kind at 5, so run() takes the default branch and queues the runnable on the scheduler.
     */
    public FirstLoginTaskRunnable(t0_2 source, x5_2 scheduler, Runnable runnable) {
        this.kind = 5;
        this.value = scheduler;
        this.target = runnable;
    }

    /**
     * Fixes kind at 3; a null owner throws NullPointerException here instead of later inside
     * run().
     */
    public FirstLoginTaskRunnable(r3 owner, AtomicReference atomicReference) {
        this.kind = 3;
        this.value = atomicReference;
        Objects.requireNonNull(owner);
        this.target = owner;
    }
}
