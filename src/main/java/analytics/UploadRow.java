/*
 * One queued analytics upload: its row id and the time it was queued.
 */
package analytics;

public class UploadRow {
    public long rowId;
    public long timestamp;
}
