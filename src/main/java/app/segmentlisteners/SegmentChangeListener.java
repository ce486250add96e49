/*
 * Told of the segment that becomes selected.
 */
package app.segmentlisteners;

import app.segmentmodel.SegmentEvent;

public interface SegmentChangeListener {
    void onSegmentSelected(SegmentEvent event);
}
