/*
 * The analytics engine's sessions: timer measures the session's time once started.
 */
package measurement;

import android.os.SystemClock;

public final class SessionController {
    public final Timer timer = new Timer();

    public static final class Timer {
        public long startedAt;

        public void start() {
            this.startedAt = SystemClock.elapsedRealtime();
        }
    }
}
