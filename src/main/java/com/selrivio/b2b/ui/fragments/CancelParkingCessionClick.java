/*
 * Opens the cancel-all-cessions dialog of an InfoFixedResourceFragment for the BookingSlot
 * captured at construction. It goes through a static method that takes the fragment explicitly.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import app.booking.BookingSlot;

public final class CancelParkingCessionClick implements View.OnClickListener {

    public final BookingSlot resource;
    public final InfoFixedResourceFragment fragment;

    public CancelParkingCessionClick(InfoFixedResourceFragment fragment, BookingSlot resource) {
        this.fragment = fragment;
        this.resource = resource;
    }

    @Override
    public void onClick(View v) {
        InfoFixedResourceFragment.showCancelAllCessionsDialog(fragment, resource);
    }
}
