/*
 * An OptionalValue that holds a value.
 */
package common;

public final class PresentValue<T> extends OptionalValue<T> {
    /**
     * The constructor stores null as given, and isPresent still returns true for it.
     */
    private final T value;

    public PresentValue(T value) {
        this.value = value;
    }

    @Override
    public boolean isPresent() {
        return true;
    }

    @Override
    public T value() {
        return value;
    }
}
