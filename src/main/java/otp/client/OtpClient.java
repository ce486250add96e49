package otp.client;

/*
 * Part of the cached one-time-password connection folded into FragmentActionRunnable2 (smallest
 * form): the client that the queued callbacks receive.
 */
public interface OtpClient {
}
