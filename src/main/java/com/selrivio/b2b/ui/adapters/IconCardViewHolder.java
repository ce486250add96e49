/*
 * Holds the views of an icon card: a layout, two value texts, an icon, and start and end texts.
 * The constructor only passes itemView up, so these public fields start null and must be assigned
 * by whoever creates the holder.
 */
package com.selrivio.b2b.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class IconCardViewHolder extends RecyclerView.ViewHolder {
    public ConstraintLayout cardLayout;
    public TextView txtValue;
    public TextView txtValue2;
    public ImageView iconImageView;
    public TextView txtStartValue;
    public TextView txtEndValue;

    public IconCardViewHolder(View itemView) {
        super(itemView);
    }
}
