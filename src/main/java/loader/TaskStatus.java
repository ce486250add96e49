/*
 * AndroidX loader: the stages of a background load (the library's are not public).
 */
package loader;

public enum TaskStatus {
    PENDING,
    RUNNING,
    FINISHED
}
