/*
 * Tells whether a boolean flag of the analytics engine is on.
 */
package measurement;

public final class ContactHost {
    public boolean isEnabled(Object scope, Flags flag) {
        return Boolean.TRUE.equals(flag.get(scope));
    }
}
