/*
 * Holds the views of a checkable row: its layout, title, checkbox, state icon and state text. The
 * constructor leaves them null for the creating adapter to assign.
 */
package com.selrivio.b2b.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CheckboxViewHolder extends RecyclerView.ViewHolder {
    public ConstraintLayout eventLayout;
    public TextView titleView;
    public AppCompatCheckBox checkBox;
    public ImageView stateIcon;
    public TextView stateView;

    public CheckboxViewHolder(View view) {
        super(view);
    }
}
