package otp.connection;

import java.io.Closeable;

import otp.client.OtpClient;

/*
 * Part of the cached one-time-password connection folded into FragmentActionRunnable2 (smallest
 * form): a client that is closed once the callback queue ends.
 */
public interface OtpConnection extends OtpClient, Closeable {
}
