/*
 * Holds the title, subtitle and details views of an expandable row, plus expanded and checked
 * flags kept on the holder itself, so they stay with a reused view unless binding resets them.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.recyclerview.widget.RecyclerView;

public final class ExpandableViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public TextView subtitleText;
    public boolean expanded;
    public boolean checked;
    public LinearLayoutCompat detailsLayout;

    public ExpandableViewHolder(View view) {
        super(view);
    }
}
