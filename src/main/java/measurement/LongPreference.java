/*
 * A long value that the analytics engine keeps between runs.
 */
package measurement;

public final class LongPreference {
    public long value;

    public long get() {
        return this.value;
    }

    public void set(long value) {
        this.value = value;
    }
}
