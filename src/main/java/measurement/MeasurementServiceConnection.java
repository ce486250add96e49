/*
 * Connection to the remote measurement service of a service tracker.
 */
package measurement;

public final class MeasurementServiceConnection {
    public ServiceTracker tracker;
}
