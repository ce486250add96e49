/*
 * A pair of values that h0_2.d copies into a ResultPair.
 */
package pairs;

public final class SourcePair {
    public Object first;
    public Object second;
}
