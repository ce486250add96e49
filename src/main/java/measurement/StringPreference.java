/*
 * A string of the analytics engine's preferences under one key, read once and cached (as the
 * preference role of ExcludedDatesCallback, which stays out of the build with its fragment).
 */
package measurement;

import prefs.PreferenceStore;

public final class StringPreference {
    public final PreferenceStore store;
    public final String key;
    public boolean loaded;
    public String value;

    public StringPreference(PreferenceStore store, String key) {
        this.store = store;
        this.key = key;
    }

    public String get() {
        if (!this.loaded) {
            this.loaded = true;
            this.value = this.store.getPreferences().getString(this.key, null);
        }
        return this.value;
    }

    public void set(String value) {
        this.store.getPreferences().edit().putString(this.key, value).apply();
        this.value = value;
    }
}
