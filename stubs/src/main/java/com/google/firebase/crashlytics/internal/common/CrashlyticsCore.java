// Stand-in for Firebase Crashlytics internals, not served by the registries here: records crashes and keys in memory and in the Android log; nothing is sent.
package com.google.firebase.crashlytics.internal.common;

import android.util.Log;

import com.google.firebase.crashlytics.internal.settings.SettingsProvider;

import java.util.HashMap;
import java.util.Map;

public class CrashlyticsCore {
    private final Map<String, String> customKeys = new HashMap<>();
    private SettingsProvider settings;

    /** Records a non-fatal exception. */
    public static void c(CrashlyticsCore core, Throwable throwable) {
        Log.e("FirebaseCrashlytics", "non-fatal exception", throwable);
    }

    /** Initialises the core with its settings. */
    public static void f(CrashlyticsCore core, SettingsProvider settings) {
        core.settings = settings;
    }

    /** Initialises the core with its settings, in the background. */
    public static void j(CrashlyticsCore core, SettingsProvider settings) {
        core.settings = settings;
    }

    public static void k(CrashlyticsCore core, String key, String value) {
        core.customKeys.put(key, value);
    }
}
