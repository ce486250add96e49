/*
 * Holder for an available-resource row: four text views, three value containers with two value
 * texts, two icons and an action container. The constructor only stores the root view, so whoever
 * creates the holder must assign every field before binding.
 */
package com.selrivio.b2b.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class AvailableResourceViewHolder extends RecyclerView.ViewHolder {

    public TextView titleText;
    public TextView subtitleText;
    public TextView detailText;
    public TextView statusText;
    public ConstraintLayout firstContainer;
    public TextView firstValueText;
    public ConstraintLayout secondContainer;
    public TextView secondValueText;
    public ConstraintLayout thirdContainer;
    public ImageView firstIcon;
    public ImageView secondIcon;
    public ConstraintLayout actionContainer;
    public ConstraintLayout capacityLayout;
    public TextView capacityText;
    public ImageView image;
    public TextView location;
    public TextView name;
    public ConstraintLayout reservableLayout;
    public ConstraintLayout resourceLayout;
    public TextView showMapText;
    public ConstraintLayout textMapLayout;
    public TextView time;
    public TextView title;
    public ImageView videoIcon;


    public AvailableResourceViewHolder(View itemView) {
        super(itemView);
    }
}
