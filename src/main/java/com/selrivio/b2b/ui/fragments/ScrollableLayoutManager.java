/*
 * A vertical LinearLayoutManager whose vertical scrolling is turned on or off by a flag on its
 * fragment.
 */
package com.selrivio.b2b.ui.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.selrivio.b2b.ui.fragments.supervisedbookings.ui.SupervisedBookingListFragment;

import base.BaseFragment;

public final class ScrollableLayoutManager extends LinearLayoutManager
{
    public final BaseFragment target;
    public final int type;

    public ScrollableLayoutManager(BaseFragment target, int type)
    {
        // The context is null, orientation 1 means vertical, and the layout is not reversed.
        super(null, 1, false);
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean canScrollVertically()
    {
        // The flag is read on each call, so a change to the fragment's scrollEnabled takes effect
        // on the next scroll: type 0 reads it from AvailableListBookingsFragment, any other type
        // from SupervisedBookingListFragment.
        boolean scrollEnabled;

        switch (type)
        {
            case 0:
                scrollEnabled = ((AvailableListBookingsFragment) target).scrollEnabled;
                break;

            default:
                scrollEnabled = ((SupervisedBookingListFragment) target).scrollEnabled;
                break;
        }

        return scrollEnabled;
    }
}
