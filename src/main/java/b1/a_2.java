/*
 * Holder of the two values that QueueViewModelFactory.store writes, e and k.
 */
package b1;

public final class a_2 {
    public Object e;
    public Object k;
}
