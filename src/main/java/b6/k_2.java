/*
 * The request that a tag script of the analytics engine runs on: k is the current event (a b_2).
 */
package b6;

public final class k_2 {
    public Object k;
}
