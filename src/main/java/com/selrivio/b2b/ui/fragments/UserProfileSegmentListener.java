package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.R;

import segmentlisteners.SegmentChangeListener;
import segments.SegmentEvent;

public final class UserProfileSegmentListener implements SegmentChangeListener {
    public final UserProfileFragment fragment;

    public UserProfileSegmentListener(UserProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSegmentChanged(SegmentEvent event) {
        UserProfileFragment profileFragment = this.fragment;
        profileFragment.hideSoftInput();
        if (event.segment.index == 0) {
            UserProfileFragment.showFirstTab(profileFragment, profileFragment.container);
        } else {
            UserProfileFragment.showSecondTab(profileFragment, profileFragment.container);
        }
        profileFragment.segmentedControl.announceForAccessibility(profileFragment.getContext().getResources().getString(R.string.selected));
    }
}
