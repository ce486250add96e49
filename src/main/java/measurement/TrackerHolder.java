/*
 * Holds the analytics engine (an AnalyticsTracker) for a task run on it.
 */
package measurement;

public final class TrackerHolder {
    public Object tracker;
}
