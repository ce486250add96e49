/*
 * Switches the fixed-resource info screen between its details layout and its manuals layout when a
 * segment tab is chosen. The chosen tab's title is compared with localized strings to decide which
 * layout shows.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.R;

import java.util.ArrayList;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentViewHolder;
import segmented_control.widget.custom.android.com.segmentedcontrol.OnSegmentChangeListener;

public final class InfoTabSelectListener implements OnSegmentChangeListener {
    public final InfoFixedResourceFragment fragment;
    public final ArrayList titles;

    public InfoTabSelectListener(InfoFixedResourceFragment infoFixedResourceFragment, ArrayList list) {
        this.fragment = infoFixedResourceFragment;
        this.titles = list;
    }

    @Override
    public final void onSegmentChanged(SegmentViewHolder event) {
        InfoFixedResourceFragment infoFixedResourceFragment = this.fragment;
        // The keyboard is hidden before the layouts swap.
        infoFixedResourceFragment.hideSoftInput();
        int selectedIndex = event.segment.position;
        // The segment index is looked up in titles, so titles must list the labels in segment
        // order. A title that matches neither string leaves both layouts as they were. Visibility
        // 0 is View.VISIBLE and 8 is View.GONE.
        if (((String) this.titles.get(selectedIndex)).equals(infoFixedResourceFragment.getResources().getString(R.string.details))) {
            infoFixedResourceFragment.layoutInfoResource.setVisibility(0);
            infoFixedResourceFragment.layoutInfoManuals.setVisibility(8);
        } else if (((String) this.titles.get(selectedIndex)).equals(infoFixedResourceFragment.getResources().getString(R.string.manuals))) {
            infoFixedResourceFragment.layoutInfoResource.setVisibility(8);
            infoFixedResourceFragment.layoutInfoManuals.setVisibility(0);
        }
    }
}
