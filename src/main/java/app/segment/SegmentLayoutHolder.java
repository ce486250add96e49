/*
 * Wraps a SegmentedControl whose first child must be a SegmentGridLayout, which is cached and set
 * to orientation 1 at construction.
 */
package app.segment;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

import app.segmentgrid.SegmentGridLayout;
import app.ui.presenters.ViewHolder;

public final class SegmentLayoutHolder extends ViewHolder {
    public final SegmentGridLayout layout;

    public SegmentLayoutHolder(SegmentedControl control) {
        super(control);
        this.layout = (SegmentGridLayout) control.getChildAt(0);
        this.layout.setOrientation(1);
    }
}
