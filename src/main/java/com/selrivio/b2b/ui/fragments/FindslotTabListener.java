/*
 * Keeps FindslotFragmentParent's view pager in step with its tab bar. Selecting a tab moves the
 * pager, while reselecting or leaving a tab is only logged.
 */
package com.selrivio.b2b.ui.fragments;

import android.util.Log;

import tabs.TabItem;
import tabs.TabSelectedListener;

public final class FindslotTabListener implements TabSelectedListener {

    public final FindslotFragmentParent parentFragment;

    public FindslotTabListener(FindslotFragmentParent fragment) {
        this.parentFragment = fragment;
    }

    @Override
    public final void onTabSelected(TabItem tabItem) {
        // The tab position is used directly as the page index, so tabs and pager pages must share
        // the same order.
        parentFragment.viewPager.setCurrentItem(tabItem.position);
    }

    @Override
    public final void onTabReselected(TabItem tabItem) {
        Log.i("TESTLAYOUT", "onTabReselected" + tabItem.position);
    }

    @Override
    public final void onTabUnselected(TabItem tabItem) {
        Log.i("TESTLAYOUT", "onTabUnselected" + tabItem.position);
    }
}
