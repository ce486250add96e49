/*
 * Client that sends the current screen to the remote measurement service: service is null while
 * disconnected, owner is the engine (an AnalyticsTracker) and lastCallMillis is when the last call completed.
 */
package analytics;

import measurement.MeasurementService;

public class ScreenServiceClient {
    public Object owner;
    public MeasurementService service;
    public long lastCallMillis;

    public void onCallCompleted() {
        this.lastCallMillis = System.currentTimeMillis();
    }
}
