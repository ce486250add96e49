/*
 * When a tab is selected, moves the pager to that tab's position and refreshes the parent's tab
 * state. It then logs the position and sends an accessibility event from that tab's view. The
 * unselect and reselect callbacks do nothing.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;

import b9.e_2;
import b9.i_2;

public final class AvailableTabSelectedListener implements e_2 {

    public final AvailableFragmentParent fragment;

    @Override
    public void a(i_2 tabItem) {
        AvailableFragmentParent availableFragmentParent = this.fragment;
        // tabItem.b serves as both the pager index and the tab index, so the tab order must match
        // the page order.
        availableFragmentParent.viewPager.setCurrentItem(tabItem.b);
        availableFragmentParent.updateSelectedTab();
        Log.i("TABSELECTED", "position: " + tabItem.b);
        availableFragmentParent.tabLayout.f(tabItem.b).e.sendAccessibilityEvent(8);
    }

    @Override
    public void b(i_2 tabItem) {
    }

    @Override
    public void c(i_2 tabItem) {
    }

    public AvailableTabSelectedListener(AvailableFragmentParent availableFragmentParent) {
        this.fragment = availableFragmentParent;
    }
}
