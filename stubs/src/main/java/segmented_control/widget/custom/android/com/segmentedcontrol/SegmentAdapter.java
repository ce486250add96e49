// Stand-in for SegmentedControl (segmented_control.widget.custom.android.com), not served by the registries here: makes the view of each segment.
package segmented_control.widget.custom.android.com.segmentedcontrol;

import android.view.LayoutInflater;

public abstract class SegmentAdapter {
    /** The size that the app gives with the adapter, kept for its view holders. */
    protected final int size;

    public SegmentAdapter(int size) {
        this.size = size;
    }

    public abstract SegmentViewHolder onCreateViewHolder(LayoutInflater inflater);
}
