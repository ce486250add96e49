/*
 * Responds to segment changes in MyBookingsFragment's segmented control by clearing filters,
 * loading data for the chosen segment and announcing the selection for accessibility.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.R;
import com.selrivio.b2b.ui.activities.MainActivity;

import segmented_control.widget.custom.android.com.segmentedcontrol.OnSegmentSelectedListener;
import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentViewHolder;

public final class SegmentSelectionListener implements OnSegmentSelectedListener {

    public final MyBookingsFragment fragment;

    public SegmentSelectionListener(MyBookingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSegmentSelected(SegmentViewHolder event, boolean mainState, boolean isChanged) {
        // Only a callback with mainState true and isChanged false is handled; every other callback
        // returns before anything is changed.
        if (!mainState || isChanged) {
            return;
        }

        MyBookingsFragment myBookingsFragment = fragment;
        myBookingsFragment.hideSoftInput();
        myBookingsFragment.selectedFilters.clear();
        MyBookingsFragment.updateFilterVisibility(myBookingsFragment);

        // Segment 0 reloads bookings directly. Any other segment sets pendingAction to 9102 and
        // asks MainActivity to fetch the user profile.
        if (event.segment.position == 0) {
            myBookingsFragment.loadBookings();
        } else {
            myBookingsFragment.pendingAction = 9102;
            ((MainActivity) myBookingsFragment.getActivity()).fetchUserProfile();
        }

        myBookingsFragment.segmentedControl.announceForAccessibility(
                myBookingsFragment.getContext().getResources().getString(R.string.selected));
    }
}
