// Stand-in for Firebase Crashlytics internals, not served by the registries here: keeps the native crash component once its provider is available.
package com.google.firebase.crashlytics.internal;

import com.google.firebase.inject.Provider;

public class CrashlyticsNativeComponentDeferredProxy {
    private Provider<?> component;

    public static void b(CrashlyticsNativeComponentDeferredProxy proxy, Provider<?> provider) {
        proxy.component = provider;
    }
}
