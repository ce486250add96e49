/*
 * Holds the title, detail text, container layout and action button of a row. The constructor
 * leaves these fields null for the creating adapter to assign.
 */
package com.selrivio.b2b.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ActionViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public ConstraintLayout container;
    public TextView detailView;
    public Button actionButton;

    public ActionViewHolder(View view) {
        super(view);
    }
}
