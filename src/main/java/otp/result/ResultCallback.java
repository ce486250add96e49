package otp.result;

/*
 * Part of the cached one-time-password connection folded into FragmentActionRunnable2 (smallest
 * form): a queued request for the connection's client.
 */
public interface ResultCallback {
    void invoke(ResultWrapper result);
}
