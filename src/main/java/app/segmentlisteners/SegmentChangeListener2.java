/*
 * Told of each segment whose selection state changes.
 */
package app.segmentlisteners;

import app.segmentmodel.SegmentEvent;

public interface SegmentChangeListener2 {
    void onSegmentUpdated(SegmentEvent event, boolean currentToLastItem, boolean reinit);
}
