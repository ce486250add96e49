/*
 * Receives a TaskItem that a TaskRunnable hands on.
 */
package tasks;

public interface TaskHandler {
    void handle(TaskItem item);
}
