/*
 * Adds no behaviour; it only passes the MeasurementManager to AppEnvironment.
 */
package app.platform;

import android.adservices.measurement.MeasurementManager;

public final class MeasurementApiV2 extends AppEnvironment {

    public MeasurementApiV2(MeasurementManager manager) {
        super(manager);
    }
}
