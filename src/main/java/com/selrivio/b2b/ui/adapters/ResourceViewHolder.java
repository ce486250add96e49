/*
 * A plain holder of row views: an icon, a picture, two texts and three checkboxes. The constructor
 * only passes the view up, so whoever creates the holder must assign the fields before binding.
 */
package com.selrivio.b2b.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

public final class ResourceViewHolder extends RecyclerView.ViewHolder
{
    public ImageView iconImage, pictureImage;
    public TextView titleText, detailText;
    public AppCompatCheckBox firstCheckBox, secondCheckBox, thirdCheckBox;

    public ResourceViewHolder(View itemView)
    {
        super(itemView);
    }
}
