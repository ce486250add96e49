/*
 * A single test deciding whether a given character belongs to some set.
 */
package app.util.callbacks;

public interface CharPredicate {
    boolean matches(char c2);
}
