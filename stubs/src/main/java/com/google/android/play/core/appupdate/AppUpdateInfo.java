// Stand-in for Play Core's in-app update (com.google.android.play:app-update), not served by the
// registries here: what the store said about an update of the app.
package com.google.android.play.core.appupdate;

public final class AppUpdateInfo {
    public static final int UPDATE_NOT_AVAILABLE = 1;
    public static final int UPDATE_AVAILABLE = 2;

    private final String packageName;
    private final int updateAvailability;
    private final int availableVersionCode;

    AppUpdateInfo(String packageName, int updateAvailability, int availableVersionCode) {
        this.packageName = packageName;
        this.updateAvailability = updateAvailability;
        this.availableVersionCode = availableVersionCode;
    }

    public String packageName() {
        return packageName;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    public int availableVersionCode() {
        return availableVersionCode;
    }
}
