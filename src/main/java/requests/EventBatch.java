/*
 * A batch of telemetry events sent in one request.
 */
package requests;

import java.util.List;

public class EventBatch {
    public final int code;
    public final List events;

    public EventBatch(int code, List events) {
        this.code = code;
        this.events = events;
    }
}
