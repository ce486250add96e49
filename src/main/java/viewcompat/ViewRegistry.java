/*
 * Per-view state of the window-insets helpers, held weakly so that a view can still be collected.
 * FirstLoginActivity reads it where it sets its insets listener.
 */
package viewcompat;

import java.util.WeakHashMap;

public final class ViewRegistry {
    public static final WeakHashMap viewMap = new WeakHashMap();
}
