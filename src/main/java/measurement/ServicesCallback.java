/*
 * The measurement service's side of an app (plain stand-in): it processes an app's pending data
 * on its scheduler.
 */
package measurement;

public class ServicesCallback {
    public final TaskManager scheduler = new TaskManager();
    public boolean started;

    public void verifyStarted() {
        if (!this.started) {
            throw new IllegalStateException("UploadController is not initialized");
        }
    }

    public TaskManager scheduler() {
        return this.scheduler;
    }

    public void loadPendingState() {
    }

    public void processApp(AppDescriptor app) {
    }
}
