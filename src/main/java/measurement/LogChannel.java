/*
 * One channel of the measurement engine's log, at one priority.
 */
package measurement;

import android.util.Log;

/**
 * Every channel writes under the log tag "Measurement". Only the priority differs from one channel
 * to another.
 */
public class LogChannel {
    public final int priority;

    public LogChannel(int priority) {
        this.priority = priority;
    }

    public void log(Object... parts) {
        // Each part is followed by a space, and trim drops the last one, so log("a", 1) prints "a
        // 1". A null part prints as "null".
        StringBuilder message = new StringBuilder();
        for (Object part : parts) {
            message.append(part).append(' ');
        }
        Log.println(this.priority, "Measurement", message.toString().trim());
    }

    public void logWithArg(Object value, String message) {
        // The line reads message, colon, value, for example "Error: x".
        Log.println(this.priority, "Measurement", message + ": " + value);
    }

    public void logValue(Object value, String message) {
        logWithArg(value, message);
    }

    public void logValues(String message, Object first, Object second) {
        logWithArgs(message, first, second);
    }

    public void logWithArgs(String message, Object first, Object second) {
        // Two values print as "message: first, second".
        Log.println(this.priority, "Measurement", message + ": " + first + ", " + second);
    }
}
