/*
 * Supplies one value on request.
 */
package providers;

public interface Provider2 {
    Object get();
}
