/*
 * Immutable event carrying a single integer id set at construction.
 */
package app.holder;

public final class ActionEvent {

    public final int id;

    public ActionEvent(int id) {
        this.id = id;
    }
}
