/*
 * Holds a row's title text and an inner RecyclerView for a nested buildings list; both are
 * assigned after construction.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


public final class NestedListViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public RecyclerView buildingsList;

    public NestedListViewHolder(View view) {
        super(view);
    }
}
