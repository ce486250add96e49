/*
 * RecyclerView: a full-span item of the staggered grid's span lookup at position d (the library's
 * type is not public).
 */
package q1;

public class v1_2 {
    public int d;
}
