/*
 * Keeps the MyParkingFragment pager and help icon in step with the segmented control, and closes
 * the keyboard on every change.
 */
package com.selrivio.b2b.ui.fragments.myparking;

import android.view.View;

/**
 * Listener Class for segment changes in {@link MyParkingFragment}
 */
public final class SegmentSelectionListener implements segmented_control.widget.custom.android.com.segmentedcontrol.OnSegmentChangeListener {
    public final MyParkingFragment fragment;

    @Override public final void onSegmentChanged(segmented_control.widget.custom.android.com.segmentedcontrol.SegmentViewHolder segmentEvent) {
        fragment.hideSoftInput();
        // A c.d value of 0 selects page 0 with the help icon; any other value, not only 1, shows
        // page 1.
        if (segmentEvent.segment.position == 0) {
            fragment.viewPager.setCurrentItem(0);
            fragment.iconHelp.setVisibility(View.VISIBLE);
        } else {
            fragment.viewPager.setCurrentItem(1);
            fragment.iconHelp.setVisibility(View.GONE);
        }
    }

    public SegmentSelectionListener(final MyParkingFragment fragment) {
        this.fragment = fragment;
    }
}
