/*
 * The analytics engine's server-side uploader: the service it reports to.
 */
package analytics;

public class SgtmUploader {
    public Object service;

    public void checkOnWorkerThread() {
    }
}
