/*
 * Row holder with a title text and a material card. The constructor does not set either field, so
 * the adapter that creates the holder must assign them.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.recyclerview.widget.RecyclerView;

public final class SupervisedBookingDayViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public MaterialCardView cardView;

    public SupervisedBookingDayViewHolder(View view) {
        super(view);
    }
}
