/*
 * Forwards each callback to the one object stored in target, cast to the type that callback needs.
 * An instance therefore works only through the interface that matches the object it was built
 * with.
 */
package app.util.callbacks;

import android.view.View;

import androidx.credentials.playservices.HiddenActivity;

import com.selrivio.b2b.ui.fragments.auxiliaryfragments.TextAreaFragment;
import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;

import java.util.BitSet;

import com.google.android.gms.tasks.OnFailureListener;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * Shared implementation of several callbacks; the type of {@code target}
 * depends on which of the interfaces the instance is used through.
 */
public final class DelegatingCallback implements CharPredicate, AccessibilityViewCommand, OnFailureListener, BreadcrumbSource {

    /**
     * Cast to TextAreaFragment, BitSet, HiddenActivity or AnalyticsDeferredProxy depending on the
     * method; a mismatched object throws ClassCastException.
     */
    public final Object target;

    public DelegatingCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        TextAreaFragment textAreaFragment = (TextAreaFragment) this.target;
        // Speaks the bold button's state through announceSelection; this handler
        // always returns false.
        textAreaFragment.announceSelection(textAreaFragment.boldButton, textAreaFragment.flagA);
        return false;
    }

    @Override
    public final boolean matches(char c2) {
        // Membership is the bit at the character's code, so '&' matches when bit 38 is set.
        return ((BitSet) this.target).get(c2);
    }

    @Override
    public final void onFailure(Exception exc) {
        ((HiddenActivity) this.target).onBeginSignInFailure(exc);
    }

    @Override
    public final void registerBreadcrumbHandler(BreadcrumbHandler breadcrumbHandler) {
        AnalyticsDeferredProxy.c((AnalyticsDeferredProxy) this.target, breadcrumbHandler);
    }
}
