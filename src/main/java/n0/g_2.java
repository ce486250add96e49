/*
 * AndroidX auto-scroll of a ListView (the library's fields are not public; smallest form its
 * caller compiles against): k is the list as a View and F as a ListView, d its scroller; D tells
 * whether it is animating, B whether the scroller must be reset and C whether a touch must be
 * cancelled; e() whether the list can still scroll.
 */
package n0;

import android.view.View;
import android.widget.ListView;

public class g_2 {
    public View k;
    public ListView F;
    public final a_2 d = new a_2();
    public boolean B;
    public boolean C;
    public boolean D;

    public boolean e() {
        return this.F != null && (this.F.canScrollList(1) || this.F.canScrollList(-1));
    }
}
