/*
 * A callback with nothing to hand over (smallest form that FlagProvider implements).
 */
package k5;

public interface f_2 {
    void c();
}
