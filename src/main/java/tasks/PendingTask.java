/*
 * Work that waits to be run on a scheduler: ActivityTaskCallback of kind 4 runs it there.
 */
package tasks;

public interface PendingTask {

    void runPending();
}
