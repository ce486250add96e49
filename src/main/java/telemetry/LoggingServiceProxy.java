/*
 * Proxy of the remote telemetry logging service: e is the service's binder and f the interface
 * descriptor written at the head of each transaction.
 */
package telemetry;

import android.os.IBinder;

public final class LoggingServiceProxy {

    public IBinder e;
    public String f;
}
