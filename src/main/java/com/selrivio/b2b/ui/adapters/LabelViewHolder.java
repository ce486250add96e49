/*
 * Row holder keeping the single TextView a list row uses as its label.
 */
package com.selrivio.b2b.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

public final class LabelViewHolder extends RecyclerView.ViewHolder {
    public TextView label;

    public LabelViewHolder(View view) {
        super(view);
    }
}
