/*
 * Holds the views of a booking detail row: four LinearLayout rows for time, status, room and
 * capacity, and seven text views that include name, date and price. The constructor only hands
 * itemView to RecyclerView.ViewHolder, so every field is null until assigned.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView view holder for booking details rows.
 **/
public final class BookingDetailViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout timeRow;
    public LinearLayout statusRow;
    public LinearLayout roomRow;
    public LinearLayout capacityRow;
    public TextView nameText;
    public TextView dateText;
    public TextView roomText;
    public TextView capacityText;
    public TextView statusText;
    public TextView priceText;
    public TextView timeText;
    public TextView seatsText;


    public BookingDetailViewHolder(View itemView) {
        super(itemView);
    }
}
