/*
 * Switches InfoResourceFragment among its booking, services and manuals panels when a segment is
 * chosen. The keyboard is hidden first. The title at the segment's position in tabTitles is then
 * compared with the localised details and services strings, and exactly one panel is made visible.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import com.selrivio.b2b.R;

import java.util.ArrayList;

import segmented_control.widget.custom.android.com.segmentedcontrol.OnSegmentChangeListener;
import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentViewHolder;

public final class InfoResourceTabSelectedListener implements OnSegmentChangeListener {
    public final ArrayList tabTitles;
    public final InfoResourceFragment fragment;

    public InfoResourceTabSelectedListener(final InfoResourceFragment fragment, ArrayList tabTitles) {
        this.fragment = fragment;
        this.tabTitles = tabTitles;
    }

    @Override
    public void onSegmentChanged(SegmentViewHolder event) {
        fragment.hideSoftInput();
        // tabTitles must hold a String for every segment position, in segment order, and matching
        // is by exact text against the resource strings.
        if (((String) this.tabTitles.get(event.segment.position)).equals(fragment.getResources().getString(R.string.details))) {
            fragment.layoutInfoBooking.setVisibility(View.VISIBLE);
            fragment.layoutInfoServices.setVisibility(View.GONE);
            fragment.layoutInfoManuals.setVisibility(View.GONE);
        } else if (((String) this.tabTitles.get(event.segment.position)).equals(fragment.getResources().getString(R.string.services))) {
            fragment.layoutInfoBooking.setVisibility(View.GONE);
            fragment.layoutInfoServices.setVisibility(View.VISIBLE);
            fragment.layoutInfoManuals.setVisibility(View.GONE);
        } else {
            fragment.layoutInfoBooking.setVisibility(View.GONE);
            fragment.layoutInfoServices.setVisibility(View.GONE);
            fragment.layoutInfoManuals.setVisibility(View.VISIBLE);
        }
    }
}
