package com.selrivio.b2b.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a single subtitle text view for a day row, assigned after construction.
 */
public final class DayViewHolder extends RecyclerView.ViewHolder {

    public TextView subtitleText;
    public TextView text;


    public DayViewHolder(View view) {
        super(view);
    }
}
