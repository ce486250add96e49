/*
 * Builds a new UserProfileBookingAdapter2 over the fragment's nextBookings, sorted with
 * SortComparator mode 4. It then attaches the adapter to the fragment's RecyclerView and calls d()
 * on it.
 */
package com.selrivio.b2b.ui.fragments;

import androidx.recyclerview.widget.RecyclerView;

import com.selrivio.b2b.ui.adapters.UserProfileBookingAdapter2;

import java.util.Collections;
import java.util.List;

public final class UserProfileRefreshTask implements Runnable {

    public final UserProfileFragment fragment;

    public UserProfileRefreshTask(UserProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        UserProfileFragment frag = fragment;
        RecyclerView rv = frag.recyclerView;
        List bookings = frag.nextBookings;
        UserProfileBookingAdapter2 adapter = new UserProfileBookingAdapter2();
        adapter.results = bookings;
        // The adapter still sees the sorted order even though sorting comes after the assignment,
        // because results and nextBookings are the same list, sorted in place.
        Collections.sort(bookings, new SortComparator(4));
        adapter.fragment = frag;
        rv.setAdapter(adapter);
        frag.recyclerView.getAdapter().notifyDataSetChanged();
    }
}
