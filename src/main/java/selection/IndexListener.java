/*
 * Told of a selected index, or that the selection was cleared.
 */
package selection;

public interface IndexListener {
    void notifyIndex(int index);

    void notifyCleared();
}
