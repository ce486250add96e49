/*
 * References a card row's CardView, title text and CheckBox; the constructor only passes itemView
 * to RecyclerView.ViewHolder, so all three start null until assigned.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView view holder for a card with text and a checkbox.
 **/
public final class CheckableCardViewHolder extends RecyclerView.ViewHolder {
    public CheckBox checkBox;
    public TextView titleText;
    public CardView cardView;

    public CheckableCardViewHolder(View itemView) {
        super(itemView);
    }
}
