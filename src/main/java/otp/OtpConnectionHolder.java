package otp;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/*
 * Part of the cached one-time-password connection folded into FragmentActionRunnable2 (smallest
 * form): the container that resolves the client and the queue of callbacks waiting for it, ended
 * by ServiceContainerHolder.POISON_PILL.
 */
public class OtpConnectionHolder {
    public final ServiceContainerHolder serviceContainer;
    public final BlockingQueue queue = new LinkedBlockingQueue();

    public OtpConnectionHolder(ServiceContainerHolder serviceContainer) {
        this.serviceContainer = serviceContainer;
    }
}
