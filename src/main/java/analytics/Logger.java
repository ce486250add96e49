/*
 * The analytics engine's logger: one channel a level, each writing to the Android log.
 */
package analytics;

import android.util.Log;

public class Logger {
    public final Channel verbose = new Channel(Log.VERBOSE);
    public final Channel error = new Channel(Log.ERROR);

    public static class Channel {
        public final int priority;

        public Channel(int priority) {
            this.priority = priority;
        }

        public void log(Object... parts) {
            StringBuilder text = new StringBuilder();
            for (Object part : parts) {
                text.append(part).append(' ');
            }
            Log.println(priority, "Analytics", text.toString().trim());
        }
    }
}
