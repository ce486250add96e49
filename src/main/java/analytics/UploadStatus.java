/*
 * The result code to store for an uploaded analytics row.
 */
package analytics;

public class UploadStatus {
    public final int code;
    public final long rowId;
    public final long timestamp;

    public UploadStatus(int code, long rowId, long timestamp) {
        this.code = code;
        this.rowId = rowId;
        this.timestamp = timestamp;
    }
}
