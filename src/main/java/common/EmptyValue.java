/*
 * The OptionalValue that holds nothing.
 */
package common;

public final class EmptyValue extends OptionalValue<Object> {
    /**
     * One shared instance serves for all absent values, so its type argument is Object.
     */
    public static final EmptyValue INSTANCE = new EmptyValue();

    private EmptyValue() {
    }

    @Override
    public boolean isPresent() {
        return false;
    }

    @Override
    public Object value() {
        // Callers must check isPresent first, since there is no value to return.
        throw new IllegalStateException("value() cannot be called on an absent value");
    }
}
