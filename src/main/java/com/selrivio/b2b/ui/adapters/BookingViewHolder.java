/*
 * Holds the views of one booking row, mostly grouped into six containers. The constructor only
 * stores the item view, so the fields stay null until the code that creates the holder assigns
 * them.
 */
package com.selrivio.b2b.ui.adapters;

import com.selrivio.b2b.ui.auxiliary.TextViewDrawableSize;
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
    public ConstraintLayout availabilityLayout;
    public TextView availabilityText;
    public ConstraintLayout capacityLayout;
    public TextView capacityText;
    public ImageView image;
    public ConstraintLayout loadingLayout;
    public TextView location;
    public TextViewDrawableSize locationText;
    public TextView name;
    public ConstraintLayout reservablesLayout;
    public ImageView resourceImage;
    public ConstraintLayout resourceLayout;
    public View separator;
    public TextView showMapText;
    public ConstraintLayout textMapLayout;
    public TextView timeText;
    public TextView title;
    public TextView typeText;


    public BookingViewHolder(View view) {
        super(view);
    }
}
