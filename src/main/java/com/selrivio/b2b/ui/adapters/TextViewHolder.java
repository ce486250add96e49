/*
 * Row holder with one TextView, label, which the constructor leaves unset for the creator.
 */
package com.selrivio.b2b.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    public TextView label;

    public TextViewHolder(View view) {
        super(view);
    }
}
