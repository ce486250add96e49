/*
 * Adds no behaviour; it only passes the MeasurementManager to AppEnvironment.
 */
package app.platform;

import android.adservices.measurement.MeasurementManager;

public final class MeasurementApiV1 extends AppEnvironment {

    public MeasurementApiV1(MeasurementManager manager) {
        super(manager);
    }
}
