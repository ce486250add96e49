/*
 * A query that reads one value from a target.
 */
package queries;

public interface ValueQuery {
    Object evaluate(QueryTarget target);
}
