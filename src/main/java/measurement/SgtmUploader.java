/*
 * Client-side upload of measurement data for an engine; it runs on the engine's worker thread.
 * Client-side upload is disabled for every app here.
 */
package measurement;

public final class SgtmUploader {

    public final MeasurementEngine engine;

    public SgtmUploader(MeasurementEngine engine) {
        this.engine = engine;
    }

    public void checkOnWorkerThread() {
        this.engine.checkOnWorkerThread();
    }

    public static boolean isUploadDisabled(String appId) {
        return true;
    }
}
