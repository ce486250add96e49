package com.selrivio.b2b.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the title and value text views of one row; both start null until they are assigned.
 */
public final class TitleValueViewHolder extends RecyclerView.ViewHolder {

    public TextView titleText;

    public TextView valueText;

    public TitleValueViewHolder(View view) {
        super(view);
    }
}
