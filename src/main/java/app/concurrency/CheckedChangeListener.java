/*
 * The event bus that the queued posts of a QueueDrainer or a DispatchRunnable are handed to:
 * deliver passes one post to its subscriber, and logger reports the drainer's interruption.
 */
package app.concurrency;

import java.util.logging.Logger;

public abstract class CheckedChangeListener {
    public final Logger logger = Logger.getLogger("EventBus");

    public abstract void deliver(PendingPost post);
}
