/*
 * Keeps FindslotFragmentParent's view pager in step with its tab bar. Selecting a tab moves the
 * pager, while reselecting or leaving a tab is only logged.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;

import com.google.android.material.tabs.TabLayout;

public final class FindslotTabListener implements TabLayout.OnTabSelectedListener {

    public final FindslotFragmentParent parentFragment;

    public FindslotTabListener(FindslotFragmentParent fragment) {
        this.parentFragment = fragment;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tabItem) {
        // The tab position is used directly as the page index, so tabs and pager pages must share
        // the same order.
        parentFragment.viewPager.setCurrentItem(tabItem.getPosition());
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tabItem) {
        Log.i("TESTLAYOUT", "onTabReselected" + tabItem.getPosition());
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tabItem) {
        Log.i("TESTLAYOUT", "onTabUnselected" + tabItem.getPosition());
    }
}
