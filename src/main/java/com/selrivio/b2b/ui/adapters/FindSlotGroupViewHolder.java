/*
 * Row view references for a card-style item with an icon and four texts; every field is null until
 * the creating adapter assigns it from the inflated view.
 */
package com.selrivio.b2b.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class FindSlotGroupViewHolder extends RecyclerView.ViewHolder
{
    public View rowView;
    public ImageView iconImage;
    public TextView titleText, subtitleText, dateText, timeText;
    public CardView cardView;
    
    public FindSlotGroupViewHolder(View itemView)
    {
        super(itemView);
    }
}
