/*
 * Options of a telemetry client; DEFAULT has none set.
 */
package config;

public class MeasurementConfig {
    public static final MeasurementConfig DEFAULT = new MeasurementConfig();
}
