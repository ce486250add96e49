/*
 * Holds the views of a booking event row: icon, date with its drawable-size text view, option,
 * location, votes and cancel layout. They are public fields, left null by the constructor for the
 * creating adapter to fill.
 */
package com.selrivio.b2b.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrivio.b2b.ui.auxiliary.TextViewDrawableSize;

public final class EventViewHolder extends RecyclerView.ViewHolder {
    public View eventView;
    public ImageView iconView;
    public TextViewDrawableSize dateView;
    public TextView optionView;
    public TextView locationView;
    public TextView votesView;
    public View cancelLayout;

    public EventViewHolder(View view) {
        super(view);
    }
}
