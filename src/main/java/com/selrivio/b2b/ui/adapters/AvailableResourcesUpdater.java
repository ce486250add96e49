/*
 * Runnable that moves a booking row from its fifth container to its sixth and writes an
 * availability message into the row's label.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;

import com.selrivio.b2b.R;

import java.util.List;

public final class AvailableResourcesUpdater implements Runnable {

    public final AvailableListBookingAdapter owner;
    public final BookingViewHolder holder;
    public final int availableCount;
    public final List resources;

    public AvailableResourcesUpdater(AvailableListBookingAdapter owner, BookingViewHolder holder, int availableCount, List resources) {
        this.owner = owner;
        this.holder = holder;
        this.availableCount = availableCount;
        this.resources = resources;
    }

    @Override
    public final void run() {

        BookingViewHolder holder = this.holder;
        // The string resource gets two text arguments, availableCount and the size of resources,
        // so 3 free items out of a 5-item list pass "3" and "5".
        final String availableText = owner.fragment.getResources().getString(R.string.msg_recursos_disponibles, String.valueOf(availableCount), String.valueOf(resources.size()));

        // The fifth container is hidden before the sixth is shown, so only one of the two is
        // visible at a time.
        holder.fifthContainer.setVisibility(View.GONE);
        holder.sixthContainer.setVisibility(View.VISIBLE);

        holder.labelText.setText(availableText);
    }
}
