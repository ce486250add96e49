/*
 * A background loop that drains this object's own queue into the consumer, one post at a time,
 * until the queue stays empty. While the queue is empty it waits up to a second on the queue's
 * monitor. It then tries one more dequeue under its own monitor, and only if that also finds
 * nothing does it clear running and stop. Interruption ends the loop with a warning log. running
 * is false again however the loop exits.
 */
package app.concurrency;

import java.util.logging.Level;

/**
 * Runnable to be used by a background thread to consume messages in a queue.
 */
public final class QueueDrainer implements Runnable {

    public final CheckedChangeListener consumer;
    public final QueueViewModelFactory queue;
    /**
     * The field is volatile so other threads see the loop's exit at once. It is cleared on every
     * exit path, including the finally block.
     */
    public volatile boolean running;

    public QueueDrainer(CheckedChangeListener classLoaderHolder) {
        this.consumer = classLoaderHolder;
        this.queue = new QueueViewModelFactory();
    }

    @Override
    public final void run() {
        PendingPost h;
        try {
            while (true) {
                QueueViewModelFactory queueViewModelFactory = this.queue;
                synchronized (queueViewModelFactory) {
                    if (queueViewModelFactory.first == null) {
                        // A timed wait, so the loop wakes after one second even if no notify
                        // arrives, then tries to dequeue.
                        queueViewModelFactory.wait(1000);
                    }
                    h = queueViewModelFactory.dequeue();
                }
                if (h == null) {
                    // A second dequeue under this object's lock catches a post added after the
                    // timed wait. Only when both attempts find nothing does the drainer mark
                    // itself stopped.
                    synchronized (this) {
                        h = this.queue.dequeue();
                        if (h == null) {
                            this.running = false;
                            return;
                        }
                    }
                }
                // Delivery happens outside both locks, so a slow consumer does not block other
                // threads from adding to the queue.
                this.consumer.deliver(h);
            }
        } catch (InterruptedException e) {
            CheckedChangeListener checkedChangeListener = this.consumer;
            String logMessage = Thread.currentThread().getName() + " was interruppted";
            checkedChangeListener.logger.log(Level.WARNING, logMessage, e);
            return;

        } finally {
            this.running = false;
        }
    }
}
