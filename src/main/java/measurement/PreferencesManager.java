/*
 * The analytics engine's stored preferences ("com.google.android.gms.measurement.prefs" once
 * initialized); owner is the engine.
 */
package measurement;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import prefs.PreferenceStore;

/**
 * prefs is null until it is assigned from outside this class. sharedPreferences and getPreferences
 * both return that same field.
 */
public class PreferencesManager extends analytics.AnalyticsPreferences implements PreferenceStore {
    public Object owner;
    public boolean initialized;
    public SharedPreferences prefs;
    public boolean hasBeenOpened;
    public PreferenceInterval interval;
    public final LongPreference firstOpenTime = new LongPreference();
    public final LongPreference storedConsentPreference = new LongPreference();
    /**
     * Each StringPreference is bound to this manager under its own key name.
     */
    public final StringPreference instanceIdPreference = new StringPreference(this, "app_instance_id");
    public final StringPreference rolloutsPreference = new StringPreference(this, "rollouts");
    public final AtomicReference pendingValue = new AtomicReference();
    public final AtomicBoolean startupFlag = new AtomicBoolean();

    public void checkOnWorkerThread() {
    }

    public SharedPreferences sharedPreferences() {
        return this.prefs;
    }

    @Override
    public SharedPreferences getPreferences() {
        return this.prefs;
    }

    public SharedPreferences listenerPreferences() {
        // owner must be an AnalyticsTracker, or the cast throws. The named private file is looked
        // up again through the owner's context on every call.
        Context context = ((AnalyticsTracker) this.owner).context;
        return context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
    }

    public ConsentState consentState() {
        // The source comes from "consent_source" and defaults to 100 when the key is missing or
        // prefs is not yet set. The values map stays empty, so isGranted reports every kind as
        // granted.
        return new ConsentState(this.prefs == null ? 100 : this.prefs.getInt("consent_source", 100));
    }

    public void setDeferredCollection(boolean deferred) {
        // prefs must already be set, or this throws. apply() commits the change to memory at once
        // and writes it to disk asynchronously.
        this.prefs.edit().putBoolean("deferred_analytics_collection", deferred).apply();
    }
}
