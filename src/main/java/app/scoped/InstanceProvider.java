/*
 * ScopedSource that always returns the object given at construction, null included, without
 * computing anything.
 */
package app.scoped;

public final class InstanceProvider implements ScopedSource {
    public final Object instance;

    public InstanceProvider(Object instance) {
        this.instance = instance;
    }

    @Override
    public final Object get() {
        return this.instance;
    }
}
