/*
 * Works like the other adapters over one untyped target, but with different targets: the view
 * action selects a TextAreaFragment's second option, the continuation and constructor forward the
 * target to library helpers, and the observer passes a Boolean login state to a
 * LoginSocialAccountActivity. Each method casts the target to its own type, so a listener built
 * for one role throws ClassCastException if used in another.
 */
package com.selrivio.b2b.ui.fragments.auxiliaryfragments;

import android.view.View;

import androidx.lifecycle.Observer;

import com.selrivio.b2b.application.login.sociallogin.ui.LoginSocialAccountActivity;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.nimbusds.jose.shaded.gson.internal.ObjectConstructor;

import java.lang.reflect.Type;
import java.util.concurrent.Callable;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class AttendeeViewHolder implements AccessibilityViewCommand, Continuation, ObjectConstructor, Observer {
    public final Object target;

    public AttendeeViewHolder(Object target) {
        this.target = target;
    }

    @Override
    public boolean perform(View view, CommandArguments arguments) {
        TextAreaFragment fragment = (TextAreaFragment) this.target;
        fragment.announceSelection(fragment.numberListButton, fragment.flagD);
        return false;
    }

    @Override
    public Object then(Task task) {
        return CrashlyticsWorker.g((Callable) target, task);
    }

    @Override
    public Object construct() {
        Type type = (Type) target;
        // An EnumMap keyed by the enum named by the parameterized type.
        if (type instanceof java.lang.reflect.ParameterizedType && ((java.lang.reflect.ParameterizedType) type).getActualTypeArguments()[0] instanceof Class) {
            return new java.util.EnumMap((Class) ((java.lang.reflect.ParameterizedType) type).getActualTypeArguments()[0]);
        }
        throw new com.google.gson.JsonIOException("Invalid EnumMap type: " + type);
    }

    @Override
    public void onChanged(Object o) {
        LoginSocialAccountActivity activity = (LoginSocialAccountActivity) this.target;
        // Observed values must be Boolean, because any other payload fails this cast.
        Boolean state = (Boolean) o;
        activity.showProgress(state);
    }
}
