/*
 * Holds the text, icon and card views of one resource row in a list. The fields are left null by
 * the constructor and are filled in by whichever adapter inflates the row.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;

public final class ResourceItemViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public TextView subtitleText;
    public TextView statusText;
    public ImageView iconImage;
    public TextView detailText;
    public TextView timeText;
    public CardView cardView;
    public ImageView actionIcon;

    public ResourceItemViewHolder(View view) {
        super(view);
    }
}
