/*
 * The editable factory shared by every field that ActionDispatcher(EditText) sets up: one instance,
 * published under lock, and the layout's change-watcher class looked up by name (null when absent).
 */
package dispatch;

import android.text.Editable;

public class WatchingEditableFactory extends Editable.Factory {
    public static final Object lock = new Object();
    public static volatile WatchingEditableFactory instance;
    public static Class<?> watcherClass;
}
