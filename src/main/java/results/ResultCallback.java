/*
 * Receiver of the outcome of opening a scoped resource (DeferredTaskRunnable's default kind): it is
 * handed a ResultWrapper holding either the opened value or the failure.
 */
package results;

public interface ResultCallback {
    void invoke(ResultWrapper result);
}
