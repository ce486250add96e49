/*
 * Log of the analytics engine, with an info and an error channel.
 */
package measurement;

import android.util.Log;

/**
 * Writes the analytics engine's log lines through two channels, info and error, each sending
 * messages to the Android log under the "Measurement" tag at its own fixed priority; logValue
 * appends ": " and the value after the message.
 */
public final class TrackerLog {
    public final Channel infoChannel = new Channel(Log.INFO);
    public final Channel errorChannel = new Channel(Log.ERROR);

    public static final class Channel {
        public final int priority;

        public Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(this.priority, "Measurement", message);
        }

        public void logValue(Object value, String message) {
            Log.println(this.priority, "Measurement", message + ": " + value);
        }
    }
}
