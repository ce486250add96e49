/*
 * An accessor that answers a query with the value it reads from the target.
 */
package od;

public interface h_2 {
    Object query(Object target);
}
