package otp;

import java.io.IOException;

import otp.logtag.OtpLogTag;
import otp.result.ResultCallback;
import otp.result.ResultWrapper;

/*
 * Part of the cached one-time-password connection folded into FragmentActionRunnable2 (smallest
 * form): the service container, the connection's log tag and the sentinel callback that closes
 * the connection loop.
 */
public class ServiceContainerHolder {
    public static final OtpLogTag logTag = new OtpLogTag("CachedOtpConnection");
    public static final ResultCallback POISON_PILL = new ResultCallback() {
        @Override
        public void invoke(ResultWrapper result) {
        }
    };

    public final Container container;

    public ServiceContainerHolder(Container container) {
        this.container = container;
    }

    /** Resolves a service by its type; opening it may fail with an IOException. */
    public interface Container {
        Object resolve(Class type) throws IOException;
    }
}
