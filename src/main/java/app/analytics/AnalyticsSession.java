/*
 * Plain stand-in for an analytics session of the measurement client: tracker is the client, and
 * logEvent writes the event to the log (the analytics service is not reachable from here).
 */
package app.analytics;

import android.os.Bundle;
import android.util.Log;

public class AnalyticsSession {
    public Object tracker;

    public void logEvent(String origin, String name, Bundle params, boolean fromApp, boolean checkCustom, long timestamp) {
        Log.d("Measurement", origin + " " + name + " " + params + " at " + timestamp);
    }
}
