/*
 * Log of the measurement engine, with its error, verbose and other channels.
 */
package measurement;

public final class EventLogger extends analytics.AnalyticsLogger {
}
