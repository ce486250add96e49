/*
 * The analytics engine's log: r errors, C and D information; x marks a value that goes into a log
 * line.
 */
package s7;

import android.util.Log;

/**
 * Wraps android.util.Log in four channels by priority: r at ERROR, C and D both at INFO, y at
 * WARN. Every channel writes under the tag Measurement.
 */
public class x0_2 {
    public final Channel r = new Channel(Log.ERROR);
    public final Channel C = new Channel(Log.INFO);
    public final Channel D = new Channel(Log.INFO);
    public final Channel y = new Channel(Log.WARN);

    public String z() {
        return "FA";
    }

    public static Object x(String value) {
        return value;
    }

    public static final class Channel {
        public final int priority;

        public Channel(int priority) {
            this.priority = priority;
        }

        public void a(String message) {
            Log.println(this.priority, "Measurement", message);
        }

        public void b(Object value, String message) {
            Log.println(this.priority, "Measurement", message + ": " + value);
        }

        /**
         * The message comes first, then a colon and the two values split by a comma: c("Retry", 3,
         * "x") logs "Retry: 3, x".
         */
        public void c(String message, Object first, Object second) {
            Log.println(this.priority, "Measurement", message + ": " + first + ", " + second);
        }
    }
}
