package com.selrivio.b2b.ui.adapters;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one attendee row with label, description, icon, three checkboxes and an arrow image. The
 * constructor does no lookups, so the code that creates the holder assigns every field.
 */
public final class AttendeeViewHolder extends RecyclerView.ViewHolder {
    public TextView labelText;

    public TextView descriptionText;

    public ImageView iconImage;

    public AppCompatCheckBox secondCheckBox;

    public AppCompatCheckBox thirdCheckBox;

    public AppCompatCheckBox firstCheckBox;

    public ImageView arrowImage;
    public ImageView actionBlockedView;
    public AppCompatCheckBox checkBox;
    public TextView externalLabel;
    public TextView externalView;
    public AppCompatCheckBox favouriteCheckBox;
    public TextView nameText;
    public TextView nameView;
    public AppCompatCheckBox optionalCheckBox;
    public ImageView profileImage;
    public ImageView profileImageView;
    public ConstraintLayout rowLayout;
    public AppCompatCheckBox selectCheckBox;


    public AttendeeViewHolder(View view) {
        super(view);
    }
}
