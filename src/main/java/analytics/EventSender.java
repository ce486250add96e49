/*
 * One channel of the analytics log: writes the message, with the values it is given, to the
 * Android log at the channel's priority.
 */
package analytics;

import android.util.Log;

public class EventSender {
    public final int priority;

    public EventSender(int priority) {
        this.priority = priority;
    }

    public void sendEvent(String message) {
        Log.println(this.priority, "FA", message);
    }

    public void sendWithValue(Object value, String message) {
        Log.println(this.priority, "FA", message + " " + value);
    }

    public void sendWithTwoValues(String message, Object first, Object second) {
        Log.println(this.priority, "FA", message + " " + first + ", " + second);
    }

    public void sendWithThreeValues(String message, Object first, Object second, Object third) {
        Log.println(this.priority, "FA", message + " " + first + ", " + second + ", " + third);
    }
}
