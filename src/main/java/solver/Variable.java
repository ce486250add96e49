/*
 * Smallest form of a solver variable as ActionDispatcher.toString prints it: its nine strength
 * values.
 */
package solver;

public class Variable {
    public final float[] values = new float[9];
}
