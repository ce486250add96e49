/*
 * Input that a j_2 reads a value for (smallest form).
 */
package t6;

public class j_2 {
}
