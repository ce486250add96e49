/*
 * Client of the remote measurement service: service is null while disconnected, tracker is the
 * AnalyticsTracker it reports to, and reconnectExecutor schedules reconnections.
 */
package measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

public final class ServiceClient {

    public RangeCallback service;
    public final ArrayList<Runnable> pending = new ArrayList<>();
    public Object tracker;
    public ScheduledExecutorService reconnectExecutor;
    public boolean connected;
    public Bundle defaultParameters;

    public void onServiceAvailable() {
        this.connected = true;
    }

    public void reconnect() {
        this.connected = false;
    }

    public boolean isConnected() {
        return this.service != null;
    }

    public void prepare() {
        this.connected = true;
    }

    public void refresh() {
    }

    public void drainQueue() {
        for (Runnable task : new ArrayList<>(this.pending)) {
            task.run();
        }
        this.pending.clear();
    }

    public void sendPayload(RangeCallback service, Object parcel, LaunchPayload payload) {
    }

    public void requestValue(AtomicReference result) {
    }

    public void sendValue(long value) {
    }

    /** Keeps the default event parameters that the service gets with each event. */
    public void sendDefaultParameters(Bundle params) {
        this.defaultParameters = params;
    }
}
