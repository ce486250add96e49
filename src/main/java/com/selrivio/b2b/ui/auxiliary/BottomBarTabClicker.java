/*
 * Runnable that simulates a tap on one tab of a BottomBar so the tab's own click handling runs.
 */
package com.selrivio.b2b.ui.auxiliary;

public final class BottomBarTabClicker implements Runnable{
    public final BottomBar bottomBar;
    public final int index;

    public BottomBarTabClicker(BottomBar bottomBar, int index) {
        this.bottomBar = bottomBar;
        this.index = index;
    }

    @Override
    public void run() {
        // getChildAt returns null for an out-of-range index, which makes performClick throw
        // NullPointerException.
        bottomBar.mTabLayout.getChildAt(index).performClick();
    }
}
