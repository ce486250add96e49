/*
 * Told of each value by its index, and of a reset.
 */
package app.observer;

public interface LifecycleObserver {
    void reset();

    void onValue(int index, Object value);
}
