/*
 * A conditional user property of the analytics engine: set when its trigger event comes within the
 * timeout, dropped when it expires or times out (with the events to log then).
 */
package s7;

public final class g_2 {
    public final String appId;
    public final String origin;
    public final a6_2 property;
    public final long creationTimestamp;
    public final boolean active;
    public final String triggerEventName;
    public final y_2 timedOutEvent;
    public final long triggerTimeout;
    public final y_2 triggeredEvent;
    public final long timeToLive;
    public final y_2 expiredEvent;

    public g_2(String appId, String origin, a6_2 property, long creationTimestamp, boolean active,
               String triggerEventName, y_2 timedOutEvent, long triggerTimeout, y_2 triggeredEvent,
               long timeToLive, y_2 expiredEvent) {
        this.appId = appId;
        this.origin = origin;
        this.property = property;
        this.creationTimestamp = creationTimestamp;
        this.active = active;
        this.triggerEventName = triggerEventName;
        this.timedOutEvent = timedOutEvent;
        this.triggerTimeout = triggerTimeout;
        this.triggeredEvent = triggeredEvent;
        this.timeToLive = timeToLive;
        this.expiredEvent = expiredEvent;
    }
}
