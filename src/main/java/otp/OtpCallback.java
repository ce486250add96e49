package otp;

import otp.result.ResultWrapper;

/*
 * Part of the cached one-time-password connection folded into FragmentActionRunnable2 (smallest
 * form): told of a failure to open or close the connection.
 */
public interface OtpCallback {
    void invoke(ResultWrapper result);
}
