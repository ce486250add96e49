/*
 * Mutable carousel layout bookkeeping: an array of item slots, a current index and a list of
 * attached views.
 */
package carousel;

import java.util.ArrayList;

public final class LayoutState {
    public final int pageSize = 2;
    public ItemInfo[] items;
    public int currentIndex;
    public final ArrayList attachedViews = new ArrayList();

    /**
     * Overwrites a slot in place, so items must already be allocated and index must be within its
     * bounds.
     */
    public final void setItem(int index, int position, float offset) {
        ItemInfo item = this.items[index];
        item.position = position;
        item.offset = offset;
    }

}
