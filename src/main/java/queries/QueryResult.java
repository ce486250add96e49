/*
 * What a value query reads from its target (smallest form).
 */
package queries;

public class QueryResult {
}
