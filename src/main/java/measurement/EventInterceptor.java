/*
 * Receives the analytics events (origin, name, params, timestamp) before they are logged.
 */
package measurement;

import android.os.Bundle;

public interface EventInterceptor {
    void d(String origin, String name, Bundle params, long timestamp);
}
