/*
 * Caches the text, image and layout views of one found-resource row so binding can reuse them
 * without looking them up again. The constructor leaves every field null; ResourcesListAdapter.i
 * assigns them all right after creating the holder, and g later reads them.
 */
package com.selrivio.b2b.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class FoundResourceViewHolder extends RecyclerView.ViewHolder {

    public ConstraintLayout resourceLayout;
    public ConstraintLayout capacityLayout;
    public ConstraintLayout reservableLayout;
    public ConstraintLayout videoLayout;
    public TextView nameText;
    public TextView subcategoryText;
    public TextView capacityText;
    public TextView locationText;
    public ImageView imageView;

    public FoundResourceViewHolder(View itemView) {
        super(itemView);

    }


}
