/*
 * Log of the analytics engine as TaskRunnable names it: the engine's EventLogger is one, with its
 * error and warn channels.
 */
package analytics;

import measurement.MeasurementLogger;

public class AnalyticsLogger extends MeasurementLogger {
}
