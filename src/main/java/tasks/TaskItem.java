/*
 * An item handed to a TaskHandler (smallest form its callers compile against).
 */
package tasks;

public interface TaskItem {
}
