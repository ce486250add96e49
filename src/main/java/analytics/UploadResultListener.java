/*
 * The analytics engine's upload callback: told the HTTP status, the failure and the body of one
 * server-side upload.
 */
package analytics;

public interface UploadResultListener {
    void onUploadResult(int status, Throwable failure, byte[] body);
}
