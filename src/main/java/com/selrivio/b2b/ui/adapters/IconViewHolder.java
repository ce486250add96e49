/*
 * Keeps references to a row's icon and label views; the constructor only passes itemView to p1_2,
 * so both fields start null until assigned.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import q1.p1_2;

/**
 * RecyclerView view holder for an item with a label and an icon.
 **/
public final class IconViewHolder extends p1_2 {
    public ImageView iconImage;
    public TextView labelText;

    public IconViewHolder(View itemView) {
        super(itemView);
    }
}
