/*
 * Options of a flag source as TaggedDispatcher(kind) sets them: enabled, strict, and an extra value.
 */
package options;

public class FlagOptions {
    public boolean enabled;
    public boolean strict;
    public Object extra;
}
