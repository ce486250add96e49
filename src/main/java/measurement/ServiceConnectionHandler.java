/*
 * Connection callbacks of a measurement service client.
 */
package measurement;

public final class ServiceConnectionHandler {

    public final ServiceClient client;
    public boolean connecting;

    public ServiceConnectionHandler(ServiceClient client) {
        this.client = client;
    }
}
