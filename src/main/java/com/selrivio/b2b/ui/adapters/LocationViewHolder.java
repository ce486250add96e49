package com.selrivio.b2b.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the title text view of a location row, assigned after construction.
 */
public final class LocationViewHolder extends RecyclerView.ViewHolder {

    public TextView titleText;
    public TextView locationText;
    public TextView text;


    public LocationViewHolder(View view) {
        super(view);
    }
}
