/*
 * Row view references for a reservable list item, including a detailLayout container. The
 * constructor sets none of them, so the creating adapter must look each one up in the inflated
 * view before binding.
 */
package com.selrivio.b2b.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ReservableViewHolder extends RecyclerView.ViewHolder
{
    public View rowView;
    public TextView titleText, statusText, dateText, timeText, priceText;
    public AppCompatCheckBox selectCheckBox;
    public ConstraintLayout detailLayout;

    public ReservableViewHolder(View itemView)
    {
        super(itemView);
    }
}
