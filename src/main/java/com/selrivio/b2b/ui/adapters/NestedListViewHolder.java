package com.selrivio.b2b.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import recycler.BaseViewHolder;

public final class NestedListViewHolder extends BaseViewHolder {
    public TextView titleText;
    public RecyclerView buildingsList;

    public NestedListViewHolder(View view) {
        super(view);
    }
}
