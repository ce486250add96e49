/*
 * Registers the analytics engine's trigger URIs one after another, retrying failures with a
 * growing delay. The registration itself belongs to the engine that extends this class.
 */
package measurement;

import java.util.ArrayDeque;
import java.util.Queue;

public abstract class TriggerRegistrar {
    public Object tracker;
    public boolean registering;
    public boolean backgroundRestricted;
    public int retryDelaySeconds = 1;
    public DelayedTask retryTask;
    public final Queue pendingTriggers = new ArrayDeque();

    public abstract void checkThread();

    public abstract void processNextTrigger();

    public Queue getPendingTriggers() {
        return this.pendingTriggers;
    }
}
