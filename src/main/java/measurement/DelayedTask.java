/*
 * A task of the analytics engine that its owner schedules again after a delay (plain stand-in:
 * it records the delay; the engine that runs it is not part of this app).
 */
package measurement;

public final class DelayedTask {
    public final Object owner;
    public final AnalyticsTracker tracker;
    public long delayMillis;

    public DelayedTask(Object owner, AnalyticsTracker tracker) {
        this.owner = owner;
        this.tracker = tracker;
    }

    public void schedule(long delayMillis) {
        this.delayMillis = delayMillis;
    }
}
