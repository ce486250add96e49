/*
 * A value that an accessor's query gives back to FlagProvider (smallest form).
 */
package kd;

public class y_2 {
}
