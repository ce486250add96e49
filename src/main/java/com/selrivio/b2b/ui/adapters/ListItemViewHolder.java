/*
 * Row holder with three text views and two icons; the constructor leaves all of them null, and
 * whoever creates the holder assigns them.
 */
package com.selrivio.b2b.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ListItemViewHolder extends RecyclerView.ViewHolder {

    public TextView titleText;
    public TextView subtitleText;
    public TextView detailText;
    public ImageView leftIcon;
    public ImageView rightIcon;

    public ListItemViewHolder(View itemView) {
        super(itemView);
    }

}
