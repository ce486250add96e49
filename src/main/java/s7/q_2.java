/*
 * A pending task of the analytics engine; c() cancels it.
 */
package s7;

public class q_2 {
    public boolean cancelled;

    public void c() {
        this.cancelled = true;
    }
}
