/*
 * Holds view references for a row with a title, a subtitle and a container, plus three per-row
 * flags. The constructor only passes itemView to RecyclerView.ViewHolder, so the views start null and the flags false
 * until assigned.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView view holder with a container, two lines of text and three state flags.
 **/
public class SubtitleViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public LinearLayoutCompat container;
    public TextView subtitleText;
    public boolean checkable;
    public boolean expanded;
    public boolean enabled;

    public SubtitleViewHolder(View itemView) {
        super(itemView);
    }
}
