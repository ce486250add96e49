/*
 * An event of the analytics engine: its name, parameters, origin and time.
 */
package s7;

import android.os.Bundle;

public final class y_2 {
    public final String name;
    public final Bundle params;
    public final String origin;
    public final long timestamp;

    public y_2(String name, Bundle params, String origin, long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }
}
