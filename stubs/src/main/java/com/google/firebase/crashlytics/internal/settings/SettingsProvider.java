// Stand-in for Firebase Crashlytics internals, not served by the registries here: the crash-report settings that the core reads.
package com.google.firebase.crashlytics.internal.settings;

public interface SettingsProvider {
}
