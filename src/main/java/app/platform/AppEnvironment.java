/*
 * Access to the platform's ad measurement service through its MeasurementManager; the API
 * versions extend it.
 */
package app.platform;

import android.adservices.measurement.MeasurementManager;

public abstract class AppEnvironment {
    public final MeasurementManager manager;

    public AppEnvironment(MeasurementManager manager) {
        this.manager = manager;
    }
}
