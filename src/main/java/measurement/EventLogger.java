/*
 * Log of the measurement engine, with an error and a verbose channel.
 */
package measurement;

import android.util.Log;

public final class EventLogger {

    public final Channel error = new Channel(Log.ERROR);
    public final Channel verbose = new Channel(Log.VERBOSE);

    public static final class Channel {
        public final int priority;

        public Channel(int priority) {
            this.priority = priority;
        }

        public void log(Object... parts) {
            StringBuilder message = new StringBuilder();
            for (Object part : parts) {
                message.append(part).append(' ');
            }
            Log.println(this.priority, "Measurement", message.toString().trim());
        }
    }
}
