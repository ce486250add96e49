/*
 * A linear layout manager that always reports vertical scrolling as allowed, whatever orientation
 * value it was built with.
 */
package com.selrivio.b2b.ui.fragments;

public final class ScrollableLinearLayoutManager extends androidx.recyclerview.widget.LinearLayoutManager {

    public ScrollableLinearLayoutManager(int i) {
        super(null, i, false);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }
}
