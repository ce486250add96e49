/*
 * Row holder with a title text and a material card. The constructor does not set either field, so
 * the adapter that creates the holder must assign them.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import recycler.BaseViewHolder;

public final class CardViewHolder2 extends BaseViewHolder {
    public TextView titleText;
    public MaterialCardView cardView;

    public CardViewHolder2(View view) {
        super(view);
    }
}
