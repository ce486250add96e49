/*
 * The cell of a row that shows one segment item; selections pass it on to the listeners.
 */
package app.segmentmodel;

import android.widget.TextView;

public final class SegmentEvent {
    public final SegmentItem item;
    public final TextView view;

    public SegmentEvent(SegmentItem item, TextView view) {
        this.item = item;
        this.view = view;
    }
}
