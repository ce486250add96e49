/*
 * Receiver of the analytics engine's "triggers/batches available" broadcasts (plain stand-in:
 * there is no engine to hand them to).
 */
package measurement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class AppReceiver extends BroadcastReceiver {
    public final AnalyticsTracker tracker;

    public AppReceiver(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
