/*
 * A task step that produces its result on demand through d.
 */
package tasks;

public interface TaskCallback {
    Object d();
}
