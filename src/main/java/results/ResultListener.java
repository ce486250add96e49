/*
 * Type of the merged callbacks that receive a request's result (h0_2, JsonContext); the result
 * methods come from the interfaces they also implement.
 */
package results;

public interface ResultListener {
}
