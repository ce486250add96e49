/*
 * Row of the fixed resource cessions list (viewholder_fixed_resource_cession): the card layout,
 * its subcategory and name texts, the resource image and the two time texts, all looked up by the
 * adapter that creates it.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public ConstraintLayout cardLayout;
    public TextView primaryText;
    public TextView secondaryText;
    public ImageView iconView;
    public TextView startText;
    public TextView endText;

    public CardViewHolder(View view) {
        super(view);
    }
}
