/*
 * Keeps references to a row's icon and label views; the constructor only passes itemView to RecyclerView.ViewHolder,
 * so both fields start null until assigned.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView view holder for an item with a label and an icon.
 **/
public final class IconViewHolder extends RecyclerView.ViewHolder {
    public ImageView iconImage;
    public TextView labelText;

    public IconViewHolder(View itemView) {
        super(itemView);
    }
}
