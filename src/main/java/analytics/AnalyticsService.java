/*
 * The analytics engine's service (smallest form): its logger and its service client.
 */
package analytics;

public class AnalyticsService {
    public final Logger logger = new Logger();
    public final ServiceClient serviceClient = new ServiceClient();

    public static void checkInitialized(Logger logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public ServiceClient getServiceClient() {
        return serviceClient;
    }
}
