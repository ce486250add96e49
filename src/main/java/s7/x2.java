/*
 * A part of the analytics engine that checks whether its log is verbose (smallest form its caller
 * compiles against).
 */
package s7;

public class x2 extends r3 {
}
