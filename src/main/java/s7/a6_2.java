/*
 * A user property of the analytics engine: when it was set, its value, its name and its origin.
 */
package s7;

public final class a6_2 {
    public final long timestamp;
    public final Object value;
    public final String name;
    public final String origin;

    public a6_2(long timestamp, Object value, String name, String origin) {
        this.timestamp = timestamp;
        this.value = value;
        this.name = name;
        this.origin = origin;
    }
}
