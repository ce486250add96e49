/*
 * Immutable event carrying one integer count, fixed when constructed.
 */
package app.holder;

public final class RefreshEvent {

    public final int count;

    public RefreshEvent(int count) {
        this.count = count;
    }
}
