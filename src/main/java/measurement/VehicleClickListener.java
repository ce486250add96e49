/*
 * Log channels of the analytics engine; wrapArg marks a value that goes into a log line.
 */
package measurement;

import android.util.Log;

public class VehicleClickListener {
    public final Channel errorLog = new Channel(Log.ERROR);
    public final Channel warnLog = new Channel(Log.WARN);
    public final Channel debugLog = new Channel(Log.DEBUG);
    /** Verbose lines with a value first, such as a registered trigger URI. */
    public final LogChannel verboseLogger = new LogChannel(Log.VERBOSE);

    public static Object wrapArg(String value) {
        return value;
    }

    public static final class Channel {
        public final int priority;

        public Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(this.priority, "Measurement", message);
        }

        public void logException(Throwable error, String message) {
            Log.println(this.priority, "Measurement", message + ": " + error);
        }

        public void logWithTwoArgs(String message, Object first, Object second) {
            Log.println(this.priority, "Measurement", message + ": " + first + ", " + second);
        }

        public void logWithThreeArgs(String message, Object first, Object second, Object third) {
            Log.println(this.priority, "Measurement", message + ": " + first + ", " + second + ", " + third);
        }
    }
}
