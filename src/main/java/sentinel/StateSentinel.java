/*
 * Marks an empty state slot; readers turn it back into null.
 */
package sentinel;

public final class StateSentinel {
    public static final StateSentinel NONE = new StateSentinel();
}
