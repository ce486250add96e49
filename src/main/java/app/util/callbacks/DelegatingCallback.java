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

import listeners.FailureListener;

import tasks.AuthCallback;

/**
 * Shared implementation of several callbacks; the type of {@code target}
 * depends on which of the interfaces the instance is used through.
 */
public final class DelegatingCallback implements CharPredicate, AuthCallback, FailureListener, BreadcrumbSource {

    /**
     * Cast to TextAreaFragment, BitSet, HiddenActivity or AnalyticsDeferredProxy depending on the
     * method; a mismatched object throws ClassCastException.
     */
    public final Object target;

    public DelegatingCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public final boolean handle(View view) {
        TextAreaFragment textAreaFragment = (TextAreaFragment) this.target;
        // Reapplies the fragment's own inputField and inputValue through applyText; this handler
        // always returns false.
        textAreaFragment.applyText(textAreaFragment.inputField, textAreaFragment.inputValue);
        return false;
    }

    @Override
    public final boolean matches(char c2) {
        // Membership is the bit at the character's code, so '&' matches when bit 38 is set.
        return ((BitSet) this.target).get(c2);
    }

    @Override
    public final void onFailure(Exception exc) {
        HiddenActivity.$r8$lambda$6h_9SR8cK3MImADhkyfzalXd_1Y((HiddenActivity) this.target, exc);
    }

    @Override
    public final void registerBreadcrumbHandler(BreadcrumbHandler breadcrumbHandler) {
        AnalyticsDeferredProxy.c((AnalyticsDeferredProxy) this.target, breadcrumbHandler);
    }
}
