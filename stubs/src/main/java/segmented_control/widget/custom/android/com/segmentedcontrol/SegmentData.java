// Stand-in for SegmentedControl (segmented_control.widget.custom.android.com), not served by the registries here: the value of one segment and where it stands.
package segmented_control.widget.custom.android.com.segmentedcontrol;

public final class SegmentData {
    public final Object value;
    /** Place in the order of the segments, row by row. */
    public final int position;
    public final int row;
    public final int column;

    SegmentData(Object value, int position, int row, int column) {
        this.value = value;
        this.position = position;
        this.row = row;
        this.column = column;
    }
}
