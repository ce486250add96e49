/*
 * Refreshes the analytics frontend's TCF data when a TCF consent preference ("IABTCF_...")
 * changes.
 */
package measurement;

import android.content.SharedPreferences;

public final class TcfPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final MeasurementFrontend frontend;

    public TcfPreferenceListener(MeasurementFrontend frontend) {
        this.frontend = frontend;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        if (key != null && key.startsWith("IABTCF_")) {
            this.frontend.refreshTcfData();
        }
    }
}
