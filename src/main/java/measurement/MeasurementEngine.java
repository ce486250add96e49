/*
 * The measurement engine that ActivityStateHolder mode 1 drains when the app goes to the
 * background. It is its own worker, configuration and clock; its queue of pending uploads is
 * empty in this app, so processQueue finds nothing to process.
 */
package measurement;

import android.os.Looper;

import java.util.ArrayList;

public final class MeasurementEngine {

    public final ArrayList<Object> queue = new ArrayList<>();
    public final EventLogger eventLogger = new EventLogger();
    public final AppConfigStore configStore = new AppConfigStore();
    public final SgtmUploader sgtmUploader = new SgtmUploader(this);
    public boolean started;

    public static void requireInitialized(Object part) {
        if (part == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public void ensureStarted() {
        this.started = true;
    }

    public MeasurementEngine worker() {
        return this;
    }

    public MeasurementEngine config() {
        return this;
    }

    public MeasurementEngine clock() {
        return this;
    }

    public EventLogger logger() {
        return this.eventLogger;
    }

    public void checkOnWorkerThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void verifyState() {
        if (!this.started) {
            throw new IllegalStateException("Measurement engine not started");
        }
    }

    public boolean isEnabled(Object scope, Flags flag) {
        return (Boolean) flag.get(scope);
    }

    public int getInt(Object scope, Flags flag) {
        return (Integer) flag.get(scope);
    }

    /** Processes one queued upload made since the given time (or of the given app); false when none is left. */
    public boolean processQueue(long since, String appId) {
        if (this.queue.isEmpty()) {
            return false;
        }
        this.queue.remove(0);
        return true;
    }

    public void flushPending() {
        this.queue.clear();
    }

    public void triggerUpload(long now, String appId) {
        this.queue.clear();
    }
}
