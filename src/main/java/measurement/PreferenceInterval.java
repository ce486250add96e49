/*
 * An interval of the analytics engine's preferences, in milliseconds.
 */
package measurement;

public final class PreferenceInterval {
    public final PreferencesManager preferences;
    public final long millis;

    public PreferenceInterval(PreferencesManager preferences, long millis) {
        this.preferences = preferences;
        this.millis = millis;
    }
}
