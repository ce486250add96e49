/*
 * Matches exactly one character, fixed at construction, by plain ==, so case is not folded.
 */
package app.util.callbacks;

public final class CharMatcher implements CharPredicate {

    public final char expected;

    public CharMatcher(char c2) {
        this.expected = c2;
    }

    @Override
    public final boolean matches(char c2) {
        return c2 == this.expected;
    }
}
