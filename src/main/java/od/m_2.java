/*
 * A query that is handed to an accessor and reads its answer through it.
 */
package od;

public interface m_2 {
    Object e(h_2 accessor);
}
