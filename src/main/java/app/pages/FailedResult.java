/*
 * A load that failed: the error and the code that goes with it (-1 when there is none).
 */
package app.pages;

public class FailedResult extends PageResult {
    public final Throwable error;
    public final int code;

    public FailedResult(Throwable error, int code) {
        this.error = error;
        this.code = code;
    }
}
