/*
 * Key of one model in a ModelCache. Keys are reused: obtain takes one from keyPool when there is
 * one, and callers give it back to the pool once the lookup is done.
 */
package app.calendar;

import java.util.ArrayDeque;

public final class ModelKey {
    public static final ArrayDeque keyPool = new ArrayDeque(0);
    public Object model;

    public static ModelKey obtain(Object model) {
        ModelKey key;
        synchronized (keyPool) {
            key = (ModelKey) keyPool.poll();
        }
        if (key == null) {
            key = new ModelKey();
        }
        key.model = model;
        return key;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ModelKey && this.model.equals(((ModelKey) o).model);
    }

    @Override
    public int hashCode() {
        return this.model.hashCode();
    }
}
