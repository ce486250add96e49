package com.selrivio.b2b.ui.adapters;

import android.view.View;
import android.widget.TextView;

import recycler.BaseViewHolder;

/**
 * Holds the title text view of a location row, assigned after construction.
 */
public final class LocationViewHolder extends BaseViewHolder {

    public TextView titleText;

    public LocationViewHolder(View view) {
        super(view);
    }
}
