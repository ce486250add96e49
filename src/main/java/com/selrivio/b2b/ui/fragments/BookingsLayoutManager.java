/*
 * A vertical LinearLayoutManager (orientation 1, not reversed) that allows vertical scrolling only
 * while the bookings fragment's initialized flag is true, and it reads the flag each time.
 */
package com.selrivio.b2b.ui.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class BookingsLayoutManager extends LinearLayoutManager {
    public final MyBookingsFragment bookingsFragment;

    public BookingsLayoutManager(MyBookingsFragment bookingsFragment) {
        super(null, 1, false);
        this.bookingsFragment = bookingsFragment;
    }

    @Override
    public final boolean canScrollVertically() {
        return this.bookingsFragment.initialized;
    }
}
