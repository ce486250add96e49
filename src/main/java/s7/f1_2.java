/*
 * A stored boolean of the analytics engine.
 */
package s7;

public final class f1_2 {
    public boolean value;

    public boolean a() {
        return this.value;
    }

    public void b(boolean value) {
        this.value = value;
    }
}
