/*
 * Row view references for a cession list item; every field stays null until the creating adapter
 * looks it up in the inflated view.
 */
package com.selrivio.b2b.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

public final class CessionViewHolder extends RecyclerView.ViewHolder
{
    public View rowView;
    public AppCompatCheckBox selectCheckBox;
    public TextView dateText, nameText, detailText, timeText, priceText, statusText;
    public TextView titleText;


    public CessionViewHolder(View itemView)
    {
        super(itemView);
    }
}
