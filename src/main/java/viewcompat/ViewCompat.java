/*
 * View helpers' shared state: the per-view map that swipe-dismiss and the insets listener read
 * (app.calendar.MultiCallback); filled lazily by whoever tags views.
 */
package viewcompat;

import java.util.WeakHashMap;

public final class ViewCompat {
    public static WeakHashMap tagMap;

    private ViewCompat() {
    }
}
