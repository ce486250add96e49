/*
 * A task of the analytics engine run on its manager d.
 */
package s7;

public class n2_2 {
    public x5_2 d;
}
