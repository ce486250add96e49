/*
 * Wraps one untyped target and exposes it through several callback interfaces: a view action that
 * selects a TextAreaFragment's first option, a task continuation, an object constructor and a
 * deferred handler that pass the target to library helpers, and an observer that updates a
 * SuggestionFragment's loading indicator. Each method casts the shared target to its own type, so
 * only the method matching the constructor's argument can run without a ClassCastException.
 */
package com.selrivio.b2b.ui.fragments.auxiliaryfragments;

import android.view.View;

import androidx.lifecycle.Observer;

import com.selrivio.b2b.application.suggestion.ui.SuggestionFragment;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.nimbusds.jose.shaded.gson.internal.ObjectConstructor;

import java.util.concurrent.Callable;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import base.BaseFragment;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class AttendeeClickListener implements AccessibilityViewCommand, Deferred.DeferredHandler, Continuation,
        ObjectConstructor, Observer {
    public final Object target;

    public AttendeeClickListener(Object target) {
        this.target = target;
    }

    @Override
    public boolean perform(View view, CommandArguments arguments) {
        // Reads firstOption and firstText from the fragment at click time, so later changes to
        // those fields are picked up.
        TextAreaFragment fragment = (TextAreaFragment) this.target;
        fragment.announceSelection(fragment.heading2Button, fragment.flagG);
        return false;
    }

    @Override
    public Object then(Task task) {
        return CrashlyticsWorker.b((Callable) target, task);
    }

    @Override
    public Object construct() {
        try {
            return com.google.gson.internal.UnsafeAllocator.INSTANCE.newInstance((Class) target);
        } catch (Exception e) {
            throw new RuntimeException("Unable to create instance of " + target, e);
        }
    }

    @Override
    public void handle(Provider provider) {
        AnalyticsDeferredProxy.a((AnalyticsDeferredProxy) target, provider);
    }

    @Override
    public void onChanged(Object o) {
        BaseFragment fragment = (SuggestionFragment) this.target;
        Boolean loading = (Boolean) o;
        fragment.showLoadingView(loading, false);
    }
}
