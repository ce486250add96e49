/*
 * Holds a service row's name text and info icon, both assigned by ReservablesAdapter.i after
 * construction.
 */
package com.selrivio.b2b.ui.adapters;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.Button;
import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ServiceViewHolder extends RecyclerView.ViewHolder {

    public TextView nameText;
    public ImageView infoIcon;
    public Button addButton;
    public TextView quantityText;
    public ConstraintLayout timeExpiredLayout;


    public ServiceViewHolder(View itemView) {
        super(itemView);

    }

}
