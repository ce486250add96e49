/*
 * A part of the analytics engine holding a pending value z, cleared once it has been handled.
 */
package s7;

public class g4_2 {
    public Object z;
}
