/*
 * Configuration of the analytics engine read from the app's manifest metadata (plain stand-in:
 * the app sets none, so every default is unset); owner is the engine.
 */
package measurement;

import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads boolean settings from the app manifest's meta-data, reached through the context of the
 * owning AnalyticsTracker. A missing owner, context or package gives no data, so each setting
 * reads as unset. consentDefault maps the tri-state result to a ConsentStatus. The flag accessors
 * just pass the scope or app id to the flag's get.
 */
public class AppConfig {
    public Object owner;
    public String fastDebugApp;

    /**
     * A null owner or context returns null before any lookup; an owner that is not an
     * AnalyticsTracker fails the cast with ClassCastException.
     */
    public Bundle metadata() {
        AnalyticsTracker tracker = (AnalyticsTracker) this.owner;
        if (tracker == null || tracker.context == null) {
            return null;
        }
        try {
            return tracker.context.getPackageManager().getApplicationInfo(tracker.context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public Boolean getBoolean(String key) {
        Bundle metadata = metadata();
        // Returns null, not false, when there is no meta-data or the key is absent, so callers can
        // tell unset from an explicit false.
        return metadata == null || !metadata.containsKey(key) ? null : metadata.getBoolean(key);
    }

    /**
     * policyWhenUnset is not read: an absent key gives UNINITIALIZED, true gives GRANTED, and
     * false gives DENIED.
     */
    public ConsentStatus consentDefault(String key, boolean policyWhenUnset) {
        Boolean value = getBoolean(key);
        return value == null ? ConsentStatus.UNINITIALIZED : (value ? ConsentStatus.GRANTED : ConsentStatus.DENIED);
    }

    public long getVersion() {
        return 130000L;
    }

    /**
     * True whenever the key is present, even if its value is false.
     */
    public boolean hasCollectionOverride() {
        return getBoolean("firebase_analytics_collection_enabled") != null;
    }

    public boolean isStandaloneMode() {
        return false;
    }

    public boolean isEnabled(Object scope, Flags flag) {
        return Boolean.TRUE.equals(flag.get(scope));
    }

    public Object getFlagValue(String appId, analytics.AnalyticsFlags.Flag flag) {
        return flag.get(appId);
    }

    public boolean isFlagEnabled(Object scope, analytics.AnalyticsFlags.Flag flag) {
        return Boolean.TRUE.equals(flag.get(scope));
    }

    public Object getString(String appId, Flags flag) {
        return flag.get(appId);
    }
}
