// Stand-in for Play Core's in-app update (com.google.android.play:app-update), not served by the
// registries here: hands out the AppUpdateManager of this stand-in.
package com.google.android.play.core.appupdate;

import android.content.Context;

public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager(context.getPackageName());
    }
}
