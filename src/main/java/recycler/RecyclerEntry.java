/*
 * A pending prefetch entry of a list: the list it belongs to, whether it is urgent, its weight
 * (the view's velocity) and its distance to the visible area. MultiOrderComparator orders them.
 */
package recycler;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerEntry {
    public RecyclerView recyclerView;
    public boolean urgent;
    public int weight;
    public int distance;
}
