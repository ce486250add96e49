package otp.result;

/*
 * Part of the cached one-time-password connection folded into FragmentActionRunnable2 (smallest
 * form): a result, either a value or the error that stood in its way.
 */
public class ResultWrapper {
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
