/*
 * Holds the views of one booking row, mostly grouped into six containers. The constructor only
 * stores the item view, so the fields stay null until the code that creates the holder assigns
 * them.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class BookingViewHolder extends RecyclerView.ViewHolder {
    public ConstraintLayout firstContainer;

    public ImageView iconImage;

    public TextView labelText;

    public ConstraintLayout secondContainer;

    public TextView nameText;

    public TextView codeText;

    public ConstraintLayout thirdContainer;

    public TextView statusText;

    public TextView priceText;

    public ConstraintLayout fourthContainer;

    public ConstraintLayout fifthContainer;

    public TextView dateText;

    public ConstraintLayout sixthContainer;

    public BookingViewHolder(View view) {
        super(view);
    }
}
