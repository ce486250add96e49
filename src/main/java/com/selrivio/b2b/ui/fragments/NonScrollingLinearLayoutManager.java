/*
 * LinearLayoutManager built with no context for the given orientation and in normal order, which
 * reports vertical scrolling as allowed.
 */
package com.selrivio.b2b.ui.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class NonScrollingLinearLayoutManager extends LinearLayoutManager {

    // Always enabled for this layout manager
    @Override
    public final boolean canScrollVertically() {
        return true;
    }

    public NonScrollingLinearLayoutManager(int direction) {
        super(null, direction, false);
    }
}
