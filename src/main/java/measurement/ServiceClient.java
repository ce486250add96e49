/*
 * Client of the remote measurement service: service is null while disconnected, tracker is the
 * AnalyticsTracker it reports to, and reconnectExecutor schedules reconnections.
 */
package measurement;

import java.util.concurrent.ScheduledExecutorService;

public final class ServiceClient {

    public MeasurementServiceApi service;
    public Object tracker;
    public ScheduledExecutorService reconnectExecutor;
    public boolean connected;

    public void onServiceAvailable() {
        this.connected = true;
    }

    public void reconnect() {
        this.connected = false;
    }
}
