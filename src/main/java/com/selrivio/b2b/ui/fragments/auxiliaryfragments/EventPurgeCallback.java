/*
 * Wraps one untyped target in several roles: a view action that selects a TextAreaFragment's
 * fourth option, task and constructor hooks that hand the target to library helpers, an observer
 * for a LoginSocialAccountActivity, and a guarded section that purges expired events from an
 * EventStore. The purge first records, per transport, how many rows are too old. It then deletes
 * those rows in the same transaction and returns the deleted count.
 */
package com.selrivio.b2b.ui.fragments.auxiliaryfragments;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.lifecycle.Observer;

import com.selrivio.b2b.application.login.sociallogin.ui.LoginSocialAccountActivity;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.microsoft.identity.client.ISingleAccountPublicClientApplication;
import com.nimbusds.jose.shaded.gson.internal.ObjectConstructor;

import java.util.concurrent.Callable;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import metrics.DropReason;
import store.EventStore;
import sync.GuardedSection;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class EventPurgeCallback implements AccessibilityViewCommand, Continuation, ObjectConstructor, GuardedSection,
        Observer {
    public final Object target;

    public EventPurgeCallback(Object target) {
        this.target = target;
    }

    @Override
    public boolean perform(View view, CommandArguments arguments) {
        TextAreaFragment fragment = (TextAreaFragment) this.target;
        fragment.announceSelection(fragment.linkButton, fragment.flagF);
        return false;
    }

    @Override
    public Object then(Task task) {
        return CrashlyticsWorker.f((Callable) target, task);
    }

    @Override
    public Object construct() {
        throw new com.google.gson.JsonIOException((String) target);
    }

    @Override
    public Object execute() {
        EventStore store = (EventStore) this.target;
        // Events older than this timestamp are counted as dropped and then deleted
        long cutoff = store.clock.getTime() - store.config.maxEventAge;
        SQLiteDatabase database = store.getDb();
        database.beginTransaction();
        int deleted;
        try {
            // One argument array feeds both the count query and the delete, so the recorded drops
            // and the deleted rows use the same cutoff.
            String[] args = {String.valueOf(cutoff)};
            Cursor cursor = database.rawQuery(
                    "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                    args);
            try {
                while (cursor.moveToNext()) {
                    int count = cursor.getInt(0);
                    String transportName = cursor.getString(1);
                    store.recordDroppedEvents(count, DropReason.MESSAGE_TOO_OLD, transportName);
                }
            } finally {
                cursor.close();
            }
            // With no expired rows, the loop records nothing and this returns 0.
            deleted = database.delete("events", "timestamp_ms < ?", args);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return deleted;
    }

    @Override
    public void onChanged(Object o) {
        LoginSocialAccountActivity activity = (LoginSocialAccountActivity) this.target;
        ISingleAccountPublicClientApplication application = (ISingleAccountPublicClientApplication) o;
    }
}
