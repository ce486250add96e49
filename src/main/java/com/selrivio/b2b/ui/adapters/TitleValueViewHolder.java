package com.selrivio.b2b.ui.adapters;

import android.view.View;
import android.widget.TextView;

import recycler.BaseViewHolder;

/**
 * Holds the title and value text views of one row; both start null until they are assigned.
 */
public final class TitleValueViewHolder extends BaseViewHolder {

    public TextView titleText;

    public TextView valueText;

    public TitleValueViewHolder(View view) {
        super(view);
    }
}
