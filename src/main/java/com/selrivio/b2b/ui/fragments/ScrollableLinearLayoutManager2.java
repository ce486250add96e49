/*
 * Linear layout manager built without a context, in the given orientation and not reversed, that
 * always reports vertical scrolling as possible.
 */
package com.selrivio.b2b.ui.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class ScrollableLinearLayoutManager2 extends LinearLayoutManager {
    @Override
    public boolean canScrollVertically() {
        return true;
    }

    public ScrollableLinearLayoutManager2(int i) {
        super(null, i, false);
    }
}
