/*
 * A LinearLayoutManager whose e() returns true whatever orientation it is given.
 */
package com.selrivio.b2b.ui.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class VerticalScrollLayoutManager extends LinearLayoutManager {

    public VerticalScrollLayoutManager(int orientation) {
        super(null, orientation, false);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }
}
