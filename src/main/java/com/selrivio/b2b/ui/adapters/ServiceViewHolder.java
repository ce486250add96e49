/*
 * Holds a service row's name text and info icon, both assigned by ReservablesAdapter.i after
 * construction.
 */
package com.selrivio.b2b.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ServiceViewHolder extends RecyclerView.ViewHolder {

    public TextView nameText;
    public ImageView infoIcon;

    public ServiceViewHolder(View itemView) {
        super(itemView);

    }

}
