/*
 * Caches the title, subtitle and date text views, the card, container and footer of one booking
 * card; the fields start null and must be assigned by whoever creates the holder.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class BookingCardViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public TextView subtitleText;
    public TextView dateText;
    public CardView card;
    public ConstraintLayout container;
    public LinearLayout footer;

    public BookingCardViewHolder(View view) {
        super(view);
    }
}
