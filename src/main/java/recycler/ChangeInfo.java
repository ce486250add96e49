/*
 * A pending change animation of an item: the holder leaving and the holder taking its place, and
 * the offsets between their positions.
 */
package recycler;

import androidx.recyclerview.widget.RecyclerView;

public final class ChangeInfo {
    public RecyclerView.ViewHolder oldHolder;
    public RecyclerView.ViewHolder newHolder;
    public int fromX;
    public int fromY;
    public int toX;
    public int toY;
}
