/*
 * The analytics engine's client of its measurement service (smallest form): runs tasks on the
 * calling thread and keeps the stored upload result per row.
 */
package analytics;

import java.util.HashMap;
import java.util.Map;

public class ServiceClient {
    public final Map<Long, Integer> statuses = new HashMap<>();
    public boolean initialized = true;

    public void checkOnWorkerThread() {
    }

    public void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public AppMetadata buildAppMetadata(boolean withConsent) {
        return new AppMetadata(withConsent);
    }

    public void runTask(Runnable task) {
        task.run();
    }
}
