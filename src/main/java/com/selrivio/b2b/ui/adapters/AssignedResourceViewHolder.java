/*
 * Caches the views of one assigned-resource row; AssignedResourceAdapter assigns every field right
 * after constructing the holder, so they are null only until onCreateViewHolder returns.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;

public final class AssignedResourceViewHolder extends RecyclerView.ViewHolder {
    public ImageView profileImage;
    public TextView attendeeName;
    public TextView resourceName;
    public ImageView optionsButton;
    public CardView stateCard;
    public TextView stateText;

    public AssignedResourceViewHolder(View view) {
        super(view);
    }
}
