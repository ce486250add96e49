/*
 * Wraps an item view in a RecyclerView.ViewHolder with no extra fields or binding logic.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SimpleViewHolder extends RecyclerView.ViewHolder {


    public SimpleViewHolder(View itemView) {
        super(itemView);
    }
}
