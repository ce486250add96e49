/*
 * The analytics engine's event store, attached to its engine at start.
 */
package measurement;

public final class AssignContactHolder2 {
    public final AnalyticsTracker tracker;

    public AssignContactHolder2(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    public void attach() {
        this.tracker.componentCount++;
    }
}
