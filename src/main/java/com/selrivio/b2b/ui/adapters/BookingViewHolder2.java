package com.selrivio.b2b.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import recycler.BaseViewHolder;

public final class BookingViewHolder2 extends BaseViewHolder {
    public ConstraintLayout container;
    public ImageView iconImage;
    public TextView nameText;
    public TextView stateText;
    public TextView resourceText;
    public TextView detailText;
    public ImageView statusIcon;

    public BookingViewHolder2(View view) {
        super(view);
    }
}
