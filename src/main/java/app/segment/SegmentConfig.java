/*
 * Mutable settings that ControllerComponent sets to defaults and reads while placing segments.
 */
package app.segment;

import app.segmentmodel.SegmentColors;

public final class SegmentConfig {
    public int spanCount;
    public SegmentColors colors;
    public boolean animated;
    public boolean collapsible;
    public int orientation;
}
