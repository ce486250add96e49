package com.selrivio.b2b.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the name, photo, location, time and date views of one booking row; all start null until
 * assigned.
 */
public final class ContractedServiceViewHolder extends RecyclerView.ViewHolder {
    public TextView nameText;

    public ImageView photoImage;

    public TextView locationText;

    public TextView timeText;

    public TextView dateText;

    public ContractedServiceViewHolder(View view) {
        super(view);
    }
}
