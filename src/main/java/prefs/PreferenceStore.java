/*
 * A store of preferences whose values are read and written by key (the analytics engine's
 * PreferencesManager).
 */
package prefs;

import android.content.SharedPreferences;

public interface PreferenceStore {
    SharedPreferences getPreferences();
}
