// Stand-in for SegmentedControl (segmented_control.widget.custom.android.com), not served by the registries here: told of the segment that becomes the selected one.
package segmented_control.widget.custom.android.com.segmentedcontrol;

public interface OnSegmentChangeListener {
    void onSegmentChanged(SegmentViewHolder segment);
}
