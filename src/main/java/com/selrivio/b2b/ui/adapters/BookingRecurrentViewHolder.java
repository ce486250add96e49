/*
 * Holds the card and date text of one row in a list of booking dates, filled in by the adapter
 * that creates it.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.recyclerview.widget.RecyclerView;

public final class BookingRecurrentViewHolder extends RecyclerView.ViewHolder {
    public TextView dateText;
    public MaterialCardView cardView;

    public BookingRecurrentViewHolder(View view) {
        super(view);
    }
}
