/*
 * Client of the telemetry logging service: getService hands out the bound service proxy
 * (a LoggingServiceProxy) that JsonContext.accept sends event batches through.
 */
package telemetry;

public final class LoggingClient {

    public Object service;

    public Object getService() {
        return service;
    }
}
