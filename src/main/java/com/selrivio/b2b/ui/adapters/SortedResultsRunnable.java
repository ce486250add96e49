/*
 * Shows on a repeated-booking row how many of the requested days the resource is free, once its
 * availability check has answered: the loading layout goes away and the availability layout shows
 * "free/total disponibles".
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;

import com.selrivio.b2b.R;

import java.util.List;

public final class SortedResultsRunnable implements Runnable {
    public final AvailableListBookingAdapter adapter;
    public final BookingViewHolder holder;
    public final int freeCount;
    public final List results;

    public SortedResultsRunnable(AvailableListBookingAdapter adapter, BookingViewHolder holder, int freeCount, List results) {
        this.adapter = adapter;
        this.holder = holder;
        this.freeCount = freeCount;
        this.results = results;
    }

    @Override
    public final void run() {
        this.holder.loadingLayout.setVisibility(View.GONE);
        this.holder.availabilityLayout.setVisibility(View.VISIBLE);
        this.holder.availabilityText.setText(this.freeCount + "/" + this.results.size() + " "
                + this.adapter.fragment.getResources().getString(R.string.sufix_available));
    }
}
