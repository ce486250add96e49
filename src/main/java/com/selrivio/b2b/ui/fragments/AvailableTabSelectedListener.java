/*
 * When a tab is selected, moves the pager to that tab's position and refreshes the parent's tab
 * state. It then logs the position and sends an accessibility event from that tab's view. The
 * unselect and reselect callbacks do nothing.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;
import android.view.accessibility.AccessibilityEvent;

import com.google.android.material.tabs.TabLayout;

public final class AvailableTabSelectedListener implements TabLayout.OnTabSelectedListener {

    public final AvailableFragmentParent fragment;

    @Override
    public void onTabSelected(TabLayout.Tab tabItem) {
        AvailableFragmentParent availableFragmentParent = this.fragment;
        // tabItem.b serves as both the pager index and the tab index, so the tab order must match
        // the page order.
        availableFragmentParent.viewPager.setCurrentItem(tabItem.getPosition());
        availableFragmentParent.updateToggleIcon();
        Log.i("TABSELECTED", "position: " + tabItem.getPosition());
        availableFragmentParent.tabLayout.getTabAt(tabItem.getPosition()).view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tabItem) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tabItem) {
    }

    public AvailableTabSelectedListener(AvailableFragmentParent availableFragmentParent) {
        this.fragment = availableFragmentParent;
    }
}
