/*
 * Stored preferences of the analytics engine as TaskRunnable names them: the default event
 * parameters that are merged into every logged event.
 */
package analytics;

import android.os.Bundle;

import java.util.concurrent.atomic.AtomicReference;

public class AnalyticsPreferences {
    public final AtomicReference<Bundle> defaultParams = new AtomicReference<>(new Bundle());
}
