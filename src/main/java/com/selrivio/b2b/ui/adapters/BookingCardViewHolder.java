package com.selrivio.b2b.ui.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import recycler.BaseViewHolder;

public final class BookingCardViewHolder extends BaseViewHolder {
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
