/*
 * On a segment selection, hides the soft keyboard and moves the user groups pager: a value of 0 in
 * the event selects page 0, and any other value selects page 1.
 */
package com.selrivio.b2b.ui.fragments;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentViewHolder;
import segmented_control.widget.custom.android.com.segmentedcontrol.OnSegmentChangeListener;

public final class UserGroupsTabSelectedListener implements OnSegmentChangeListener {

    public final UserGroupsFragment fragment;

    @Override // yd.a_2
    public void onSegmentChanged(SegmentViewHolder segmentEvent) {
        UserGroupsFragment userGroupsFragment = this.fragment;
        // The keyboard is hidden before the page changes, so it is closed whichever page is shown.
        userGroupsFragment.hideSoftInput();
        if (segmentEvent.segment.position == 0) {
            userGroupsFragment.viewPager.setCurrentItem(0);
        } else {
            userGroupsFragment.viewPager.setCurrentItem(1);
        }
    }

    public UserGroupsTabSelectedListener(UserGroupsFragment userGroupsFragment) {
        this.fragment = userGroupsFragment;
    }
}
