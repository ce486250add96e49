package com.selrivio.b2b.ui.fragments;

public final class ScrollableLinearLayoutManager extends androidx.recyclerview.widget.LinearLayoutManager {

    public ScrollableLinearLayoutManager(int i) {
        super(i);
    }

    @Override
    public boolean e() {
        return true;
    }
}
