/*
 * Called with the result of an operation that succeeded.
 */
package prefs;

public interface SuccessCallback<T> {
    void onSuccess(T result);
}
