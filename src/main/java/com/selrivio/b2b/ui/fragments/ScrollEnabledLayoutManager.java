/*
 * Linear layout manager built with the given orientation, whose e() override always returns true.
 */
package com.selrivio.b2b.ui.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class ScrollEnabledLayoutManager extends LinearLayoutManager {

    @Override
    public final boolean canScrollVertically() {
        return true;
    }

    public ScrollEnabledLayoutManager(int i) {
        super(null, i, false);
    }
}
