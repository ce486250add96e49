// Stand-in for SegmentedControl (segmented_control.widget.custom.android.com), not served by the registries here: the view of one segment, shown for its value and its selection.
package segmented_control.widget.custom.android.com.segmentedcontrol;

import android.view.View;

public abstract class SegmentViewHolder {
    public final View itemView;
    public SegmentData segment;
    boolean selected;

    public SegmentViewHolder(View itemView) {
        this.itemView = itemView;
    }

    /** Shows the segment's value. */
    public abstract void onSegmentBind(Object value);

    /** Shows whether the segment is the selected one; reselected when it already was. */
    public abstract void onSegmentSelected(boolean isSelected, boolean isReselected);

    public boolean isSelected() {
        return selected;
    }
}
