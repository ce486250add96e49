/*
 * Segment listener for InfoBookingFragment's tab bar. It hides the soft keyboard, matches the
 * tapped segment's title against the details and services strings, and shows one of three content
 * layouts while hiding the others. Every branch then calls updateScrollPadding after its
 * visibilities are set.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.R;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentViewHolder;
import segmented_control.widget.custom.android.com.segmentedcontrol.OnSegmentChangeListener;

public final class InfoTabSelectedListener implements OnSegmentChangeListener {
    public final InfoBookingFragment fragment;

    public InfoTabSelectedListener(InfoBookingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSegmentChanged(SegmentViewHolder event) {
        InfoBookingFragment fragment = this.fragment;
        fragment.hideSoftInput();
        int position = event.segment.position;
        // Tabs are matched by their displayed title, so the tabs list must hold these same
        // resource strings, indexed by segment position.
        if (((String) fragment.tabs.get(position))
                .equals(fragment.getResources().getString(R.string.details))) {
            // 0 is View.VISIBLE and 8 is View.GONE.
            fragment.layoutInfoBooking.setVisibility(0);
            fragment.layoutInfoServices.setVisibility(8);
            fragment.layoutBottomServices.setVisibility(8);
            fragment.layoutInfoManuals.setVisibility(8);
            fragment.layoutBottom.setVisibility(0);
            // Only the details tab calls updateAttendeeState; the other branches hide
            // layoutButtonsAttendeeState outright.
            fragment.updateAttendeeState();
            InfoBookingFragment.updateScrollPadding(fragment);
        } else if (((String) fragment.tabs.get(position))
                .equals(fragment.getResources().getString(R.string.services))) {
            fragment.layoutInfoBooking.setVisibility(8);
            fragment.layoutInfoServices.setVisibility(0);
            // The bottom services bar appears only for an organizer whose booking has linked
            // services.
            if (fragment.hasLinkedServices() && fragment.booking.isOrganicer()) {
                fragment.layoutBottomServices.setVisibility(0);
            } else {
                fragment.layoutBottomServices.setVisibility(8);
            }
            fragment.layoutBottom.setVisibility(8);
            fragment.layoutButtonsAttendeeState.setVisibility(8);
            fragment.layoutInfoManuals.setVisibility(8);
            InfoBookingFragment.updateServicesSection(fragment);
            InfoBookingFragment.updateScrollPadding(fragment);
        } else {
            // Any title other than details or services opens the manuals layout.
            fragment.layoutInfoBooking.setVisibility(8);
            fragment.layoutInfoServices.setVisibility(8);
            fragment.layoutBottom.setVisibility(8);
            fragment.layoutButtonsAttendeeState.setVisibility(8);
            fragment.layoutInfoManuals.setVisibility(0);
            fragment.layoutBottomServices.setVisibility(8);
            InfoBookingFragment.updateScrollPadding(fragment);
        }
    }
}
