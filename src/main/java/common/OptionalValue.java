/*
 * A value that may be absent: PresentValue holds one, EmptyValue.INSTANCE holds none.
 */
package common;

public abstract class OptionalValue<T> {
    public abstract boolean isPresent();

    /** The value held; an empty value throws IllegalStateException. */
    public abstract T value();
}
