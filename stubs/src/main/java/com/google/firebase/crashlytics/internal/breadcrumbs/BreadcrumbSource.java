// Stand-in for Firebase Crashlytics internals, not served by the registries here: a source of breadcrumbs that hands them to one handler.
package com.google.firebase.crashlytics.internal.breadcrumbs;

public interface BreadcrumbSource {
    void registerBreadcrumbHandler(BreadcrumbHandler handler);
}
