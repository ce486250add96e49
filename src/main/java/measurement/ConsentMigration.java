/*
 * A pending migration of stored consent of the analytics engine (none in this app).
 */
package measurement;

public final class ConsentMigration {
    public final AnalyticsTracker tracker;
    public boolean pending;

    public ConsentMigration(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    public boolean isPending() {
        return this.pending;
    }

    public boolean isReady() {
        return this.tracker != null && this.tracker.started;
    }
}
