// Stand-in for SegmentedControl (segmented_control.widget.custom.android.com), not served by the registries here: told of each segment whose selection changes.
package segmented_control.widget.custom.android.com.segmentedcontrol;

public interface OnSegmentSelectedListener {
    void onSegmentSelected(SegmentViewHolder segment, boolean isSelected, boolean isReselected);
}
