/*
 * A stored long of the analytics engine.
 */
package s7;

public final class h1_2 {
    public long value;

    public long a() {
        return this.value;
    }

    public void b(long value) {
        this.value = value;
    }
}
