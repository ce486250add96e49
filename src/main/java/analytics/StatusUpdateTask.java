/*
 * Stores an upload's result code for its row in the service client.
 */
package analytics;

public class StatusUpdateTask implements Runnable {
    public final ServiceClient client;
    public final AppMetadata metadata;
    public final UploadStatus status;

    public StatusUpdateTask(ServiceClient client, AppMetadata metadata, UploadStatus status) {
        this.client = client;
        this.metadata = metadata;
        this.status = status;
    }

    @Override
    public void run() {
        client.statuses.put(status.rowId, status.code);
    }
}
