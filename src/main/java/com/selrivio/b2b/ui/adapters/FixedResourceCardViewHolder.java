/*
 * Holds the view references of one fixed resource card row; every field starts null and is set by
 * whichever code creates the holder, so nothing here reads the view.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class FixedResourceCardViewHolder extends RecyclerView.ViewHolder {
    public ConstraintLayout container;
    public ImageView iconImage;
    public TextView nameText;
    public TextView stateText;
    public TextView resourceText;
    public TextView detailText;
    public ImageView statusIcon;
    public ImageView capacityIcon;
    public ImageView imageView;
    public ConstraintLayout layout;
    public TextView locationText;
    public TextView subcategoryText;
    public TextView timeText;


    /**
     * Only passes the row view to RecyclerView.ViewHolder, which keeps it as itemView.
     */
    public FixedResourceCardViewHolder(View view) {
        super(view);
    }
}
