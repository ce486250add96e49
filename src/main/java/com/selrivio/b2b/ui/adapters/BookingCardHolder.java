/*
 * Holds the view references for one booking card row in a RecyclerView: title and detail texts,
 * images, the card line, the supervised icon and the reservation, time and state labels.
 */
package com.selrivio.b2b.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrivio.b2b.ui.auxiliary.TextViewDrawableSize;

public final class BookingCardHolder extends RecyclerView.ViewHolder {

    public View containerView;
    public TextView titleText;
    public TextView subtitleText;
    public TextViewDrawableSize drawableText;
    public TextView detailText;
    public TextView extraText;
    public ImageView iconImage;
    public ImageView secondaryImage;
    public View cardLine;
    public ImageView iconCardImage;
    public ImageView iconSupervised;
    public TextView txtBuildingAndFloorName;
    public TextView txtCardReservationType;
    public TextView txtReservationTime;
    public TextView txtSeeBooking;
    public TextViewDrawableSize txtState;


    /**
     * Only passes the row's root view to RecyclerView.ViewHolder; every public field stays null
     * until other code assigns it.
     */
    public BookingCardHolder(View itemView) {
        super(itemView);
    }
}
