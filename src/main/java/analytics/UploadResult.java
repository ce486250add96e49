/*
 * Outcome of one analytics upload, stored with the row as its code.
 */
package analytics;

public enum UploadResult {
    SUCCESS(1),
    BACKOFF(2),
    FAILURE(3);

    private final int code;

    UploadResult(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
