/*
 * Outcome of opening a scoped resource: the value on success, or the error that stopped it.
 */
package results;

public final class ResultWrapper {
    public final Object value;
    public final Throwable error;

    public ResultWrapper(Object value, Throwable error) {
        this.value = value;
        this.error = error;
    }

    public static ResultWrapper failure(Throwable error) {
        return new ResultWrapper(null, error);
    }
}
