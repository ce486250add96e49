/*
 * Row of a vehicle's buildings list: the building name and the image of the vehicle's validation
 * state in that building, looked up by the adapter that creates it.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class VehicleViewHolder extends RecyclerView.ViewHolder {
    public TextView buildingView;
    public ImageView imageState;

    public VehicleViewHolder(View view) {
        super(view);
    }
}
