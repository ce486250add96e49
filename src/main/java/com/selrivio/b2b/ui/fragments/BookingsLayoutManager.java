package com.selrivio.b2b.ui.fragments;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class BookingsLayoutManager extends LinearLayoutManager {
    public final MyBookingsFragment bookingsFragment;

    public BookingsLayoutManager(MyBookingsFragment bookingsFragment) {
        super(1);
        this.bookingsFragment = bookingsFragment;
    }

    @Override
    public final boolean e() {
        return this.bookingsFragment.initialized;
    }
}
