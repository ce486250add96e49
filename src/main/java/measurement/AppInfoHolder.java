/*
 * The app's identity as the analytics engine records it at start; owner is the engine.
 */
package measurement;

import java.util.List;

/**
 * Records the app's identity for the analytics engine. The SDK and dynamite versions are fixed at
 * construction, and the remaining fields are filled in later. register counts the holder in its
 * owner, which must be an AnalyticsTracker.
 */
public class AppInfoHolder {
    public final Object owner;
    public final long sdkVersion;
    public final long dynamiteVersion;
    public boolean initialized;
    public String packageName;
    public String installerPackageName;
    public String versionName;
    public int versionCode;
    public String appName;
    public long appTimestamp;
    public String googleAppId;
    public List safelistedEvents;
    public int instantApp;

    public AppInfoHolder(Object owner, long sdkVersion, long dynamiteVersion) {
        this.owner = owner;
        this.sdkVersion = sdkVersion;
        this.dynamiteVersion = dynamiteVersion;
    }

    /**
     * Casts owner, so a non-tracker owner throws ClassCastException.
     */
    public void register() {
        ((AnalyticsTracker) this.owner).componentCount++;
    }

    /**
     * Returns packageName, which stays null until it is assigned.
     */
    public String getAppId() {
        return this.packageName;
    }

    public String getGoogleAppId() {
        return this.googleAppId;
    }
}
