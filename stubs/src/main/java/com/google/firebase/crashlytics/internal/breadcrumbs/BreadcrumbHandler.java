// Stand-in for Firebase Crashlytics internals, not served by the registries here: receives the breadcrumbs that a source records.
package com.google.firebase.crashlytics.internal.breadcrumbs;

public interface BreadcrumbHandler {
}
