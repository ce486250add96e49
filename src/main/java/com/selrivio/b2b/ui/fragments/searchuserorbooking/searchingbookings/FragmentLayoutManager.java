/*
 * Vertical LinearLayoutManager (orientation 1) for ResourcesListFragment whose e() override
 * returns the fragment's selectable flag, read afresh on every call, so changing the flag needs no
 * new manager.
 */
package com.selrivio.b2b.ui.fragments.searchuserorbooking.searchingbookings;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class FragmentLayoutManager extends LinearLayoutManager
{
    public final ResourcesListFragment fragment;

    public FragmentLayoutManager(ResourcesListFragment resourcesListFragment)
    {
        super(null, 1, false);
        this.fragment = resourcesListFragment;
    }

    @Override
    public final boolean canScrollVertically()
    {
        return this.fragment.selectable;
    }
}
