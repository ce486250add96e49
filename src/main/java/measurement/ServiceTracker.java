/*
 * Tracks the analytics engine's connection to the remote measurement service (plain stand-in:
 * there is no service, so service stays null); owner is the engine.
 */
package measurement;

import android.content.ComponentName;

public class ServiceTracker {
    public final Object owner;
    public MeasurementService service;
    public long lastCallMillis;

    public ServiceTracker(Object owner) {
        this.owner = owner;
    }

    public void register() {
        ((AnalyticsTracker) this.owner).componentCount++;
    }

    public void afterServiceCall() {
        this.lastCallMillis = System.currentTimeMillis();
    }

    public void resetConnection() {
        this.service = null;
    }

    public void connectIfNeeded() {
    }

    public void onServiceDisconnected(ComponentName name) {
        this.service = null;
    }
}
