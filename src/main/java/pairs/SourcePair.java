/*
 * A pair of values that h0_2.d copies into an androidx.core.util.Pair.
 */
package pairs;

public final class SourcePair {
    public Object first;
    public Object second;
}
