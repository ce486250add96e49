// Stand-in for Firebase Crashlytics internals, not served by the registries here: holds the analytics provider and breadcrumb handlers; events go to the Android log only.
package com.google.firebase.crashlytics;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.inject.Provider;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsDeferredProxy {
    private Provider<?> analytics;
    private final List<BreadcrumbHandler> breadcrumbHandlers = new ArrayList<>();

    /** The analytics provider became available. */
    public static void a(AnalyticsDeferredProxy proxy, Provider<?> provider) {
        proxy.analytics = provider;
    }

    public static void b(AnalyticsDeferredProxy proxy, String name, Bundle params) {
        Log.d("FirebaseCrashlytics", "analytics event " + name + " " + params + (proxy.analytics == null ? " (deferred)" : ""));
    }

    public static void c(AnalyticsDeferredProxy proxy, BreadcrumbHandler handler) {
        proxy.breadcrumbHandlers.add(handler);
    }
}
