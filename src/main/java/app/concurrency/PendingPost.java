/*
 * One entry of the FIFO queue that QueueViewModelFactory keeps: next links it to the entry queued
 * after it.
 */
package app.concurrency;

public final class PendingPost {
    public PendingPost next;
}
