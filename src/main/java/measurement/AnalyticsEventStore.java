/*
 * The analytics engine's event store, attached to its engine at start.
 */
package measurement;

public final class AnalyticsEventStore {
    public final AnalyticsTracker tracker;

    public AnalyticsEventStore(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    public void attach() {
        this.tracker.componentCount++;
    }
}
