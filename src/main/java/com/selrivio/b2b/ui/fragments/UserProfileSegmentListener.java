/*
 * Switches the user profile between upcoming bookings and fixed resources when the segmented
 * control changes.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.R;

import segmented_control.widget.custom.android.com.segmentedcontrol.OnSegmentChangeListener;
import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentViewHolder;

public final class UserProfileSegmentListener implements OnSegmentChangeListener {
    public final UserProfileFragment fragment;

    public UserProfileSegmentListener(UserProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSegmentChanged(SegmentViewHolder event) {
        UserProfileFragment profileFragment = this.fragment;
        // The keyboard is hidden before the content is swapped.
        profileFragment.hideSoftInput();
        // Position 0 shows the next bookings and any other position shows fixed resources, both
        // built from the fragment's current userInfo.
        if (event.segment.position == 0) {
            UserProfileFragment.showNextBookings(profileFragment, profileFragment.userInfo);
        } else {
            UserProfileFragment.showFixedResources(profileFragment, profileFragment.userInfo);
        }
        // Screen readers hear the localized "selected" text after each change.
        profileFragment.segmentedControl.announceForAccessibility(profileFragment.getContext().getResources().getString(R.string.selected));
    }
}
