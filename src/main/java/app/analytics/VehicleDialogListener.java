/*
 * Marks the dispatcher that the vehicle dialog and the map report to.
 */
package app.analytics;

import android.os.Bundle;

public interface VehicleDialogListener {
    void onEvent(String origin, String name, Bundle params);
}
