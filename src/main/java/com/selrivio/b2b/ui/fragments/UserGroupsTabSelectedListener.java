/*
 * On a segment selection, hides the soft keyboard and moves the user groups pager: a value of 0 in
 * the event selects page 0, and any other value selects page 1.
 */
package com.selrivio.b2b.ui.fragments;

import xd.d_2;
import yd.a_2;

public final class UserGroupsTabSelectedListener implements a_2 {

    public final UserGroupsFragment fragment;

    @Override // yd.a_2
    public void a(d_2 segmentEvent) {
        UserGroupsFragment userGroupsFragment = this.fragment;
        // The keyboard is hidden before the page changes, so it is closed whichever page is shown.
        userGroupsFragment.hideSoftInput();
        if (segmentEvent.c.d == 0) {
            userGroupsFragment.viewPager.setCurrentItem(0);
        } else {
            userGroupsFragment.viewPager.setCurrentItem(1);
        }
    }

    public UserGroupsTabSelectedListener(UserGroupsFragment userGroupsFragment) {
        this.fragment = userGroupsFragment;
    }
}
