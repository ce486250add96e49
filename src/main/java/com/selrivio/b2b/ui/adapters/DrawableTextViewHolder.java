/*
 * Row view references for an item with an icon, three texts, a divider and a TextViewDrawableSize;
 * the constructor only passes the view up, so the creating adapter assigns every field.
 */
package com.selrivio.b2b.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrivio.b2b.ui.auxiliary.TextViewDrawableSize;

public final class DrawableTextViewHolder extends RecyclerView.ViewHolder
{
    public View rowView, divider;
    public ImageView iconImage;
    public TextView titleText, detailText, subtitleText;
    public TextViewDrawableSize drawableText;

    public DrawableTextViewHolder(View itemView)
    {
        super(itemView);
    }
}
