/*
 * An atomic slot that holds a view's current state, updated by compare-and-set.
 */
package stateflow;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class StateHolder {
    public static final AtomicReferenceFieldUpdater<StateHolder, Object> stateUpdater =
            AtomicReferenceFieldUpdater.newUpdater(StateHolder.class, Object.class, "state");

    public volatile Object state;

    public StateHolder(Object initial) {
        this.state = initial;
    }

    public final boolean compareAndSet(Object expect, Object update) {
        return stateUpdater.compareAndSet(this, expect, update);
    }
}
