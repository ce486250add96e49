/*
 * Linear layout manager whose e() returns the fragment's dataLoaded flag, read on every call, so
 * the result changes as soon as the flag does.
 */
package com.selrivio.b2b.ui.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class MyFixedResourcesLayoutManager extends LinearLayoutManager {

    public final MyFixedResourcesFragment fragment;

    @Override
    public final boolean canScrollVertically() {
        return this.fragment.dataLoaded;
    }

    public MyFixedResourcesLayoutManager(MyFixedResourcesFragment myFixedResourcesFragment) {
        super(null, 1, false);
        this.fragment = myFixedResourcesFragment;
    }
}
