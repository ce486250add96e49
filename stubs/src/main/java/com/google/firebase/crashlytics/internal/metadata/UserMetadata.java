// Stand-in for Firebase Crashlytics internals, not served by the registries here: the user data attached to crash reports, kept in memory.
package com.google.firebase.crashlytics.internal.metadata;

import java.util.ArrayList;
import java.util.List;

public class UserMetadata {
    private final List<Object> rollouts = new ArrayList<>();

    /** Replaces the stored entries by the given ones. */
    public static void b(UserMetadata metadata, List<?> entries) {
        metadata.rollouts.clear();
        metadata.rollouts.addAll(entries);
    }
}
