/*
 * Reads a value for the given input (smallest form that FlagProvider implements).
 */
package app.concurrency;

public interface j_2 {
    Object a(t6.j_2 input);
}
