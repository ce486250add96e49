/*
 * Click listener that opens the dialog for cancelling all cessions of one booking slot, passing
 * its fragment and slot to InfoFixedResourceFragment.showCancelAllCessionsDialog.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;

import app.booking.BookingSlot;

public final class FixedResourceClickListener implements View.OnClickListener {
    public final InfoFixedResourceFragment fragment;
    public final BookingSlot resource;

    public FixedResourceClickListener(InfoFixedResourceFragment fragment, BookingSlot bookingSlot) {
        this.fragment = fragment;
        this.resource = bookingSlot;
    }

    @Override
    public void onClick(View v) {
        InfoFixedResourceFragment.showCancelAllCessionsDialog(fragment, this.resource);
    }
}
