/*
 * Something a value query reads from: query hands the query its values.
 */
package queries;

public interface QueryTarget {
    Object query(ValueQuery query);
}
