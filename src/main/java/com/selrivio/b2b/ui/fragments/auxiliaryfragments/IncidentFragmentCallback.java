/*
 * Wraps one untyped target in several roles. It selects a TextAreaFragment's third option on
 * click, forwards the target to library task, constructor and deferred helpers, and toggles an
 * IncidentFragment's loading state when observed. As a guarded section, it reads the dropped-event
 * log of an EventStore into a report. Each method casts the target to a different type, so only
 * the role matching the constructor argument works.
 */
package com.selrivio.b2b.ui.fragments.auxiliaryfragments;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.lifecycle.Observer;

import com.selrivio.b2b.application.incident.ui.IncidentFragment;
import com.selrivio.b2b.ui.fragments.VariableScope;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.nimbusds.jose.shaded.gson.internal.ObjectConstructor;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import base.BaseFragment;
import callbacks.DroppedEventsCollector;
import metrics.MetricsReport;
import store.EventStore;
import sync.GuardedSection;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class IncidentFragmentCallback implements AccessibilityViewCommand, Deferred.DeferredHandler, Continuation,
        ObjectConstructor, Observer, GuardedSection {
    public final Object target;

    public IncidentFragmentCallback(Object target) {
        this.target = target;
    }

    @Override
    public boolean perform(View view, CommandArguments arguments) {
        TextAreaFragment fragment = (TextAreaFragment) this.target;
        fragment.announceSelection(fragment.bulletListButton, fragment.flagE);
        return false;
    }

    @Override
    public Object then(Task task) {
        return CrashlyticsWorker.a((Callable) target, task);
    }

    @Override
    public Object construct() {
        try {
            return ((Constructor) target).newInstance();
        } catch (Exception e) {
            throw new RuntimeException("Failed to invoke constructor " + target + " with no args", e);
        }
    }

    @Override
    public Object execute() {
        EventStore store = (EventStore) this.target;
        // Starts the report builder with an empty source metric list, an empty namespace, and no
        // time window or global metrics. DroppedEventsCollector receives this builder and the map
        // to fill while it reads the rows.
        VariableScope builder = new VariableScope();
        builder.timeWindow = null;
        builder.sourceMetrics = new ArrayList<>();
        builder.globalMetrics = null;
        builder.namespace = "";
        HashMap map = new HashMap();
        SQLiteDatabase database = store.getDb();
        // All rows are read inside one transaction. setTransactionSuccessful is reached only if
        // the collector returns normally, and endTransaction in finally always closes the
        // transaction, rolling it back when an exception escaped.
        database.beginTransaction();
        MetricsReport report;
        try {
            report = (MetricsReport) EventStore.withCursor(database.rawQuery(
                    "SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]),
                    new DroppedEventsCollector(store, map, builder));
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return report;
    }

    @Override
    public void handle(Provider provider) {
        CrashlyticsNativeComponentDeferredProxy.b((CrashlyticsNativeComponentDeferredProxy) target, provider);
    }

    @Override
    public void onChanged(Object o) {
        BaseFragment fragment = (IncidentFragment) this.target;
        Boolean loading = (Boolean) o;
        fragment.showLoadingView(loading, false);
    }
}
