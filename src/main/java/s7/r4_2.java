/*
 * Connection of the analytics service client: d tells whether it is still connecting, k is the
 * client.
 */
package s7;

public class r4_2 {
    public boolean d;
    public t4_2 k;
}
