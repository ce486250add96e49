/*
 * Handles the confirm tap for removing a service on the add-services screen. It closes the dialog
 * first. Then, if the booking's reservable id is still a key in the fragment's map, it removes it
 * and has the fragment reload locations and revalidate bookings.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;

import com.selrivio.b2b.data.models.getreservablesbooking.response.ReservablesBooking;
import com.selrivio.b2b.ui.auxiliary.DialogHolder;
import com.selrivio.b2b.ui.fragments.AddServicesFragment;

import java.util.HashMap;

public final class RemoveServiceClickListener implements View.OnClickListener {

    public final ServicesToAddAdapter owner;
    public final DialogHolder dialog;
    public final ReservablesBooking booking;

    public RemoveServiceClickListener(ReservablesBooking booking, ServicesToAddAdapter owner, DialogHolder dialog) {
        this.owner = owner;
        this.dialog = dialog;
        this.booking = booking;
    }

    @Override
    public final void onClick(View v) {
        // The dialog is dismissed before the map check, so it closes whether or not anything is
        // removed.
        dialog.dismiss();
        AddServicesFragment afr = owner.fragment;
        HashMap reservablesById = afr.reservablesById;
        ReservablesBooking booking = this.booking;
        // If the reservable is no longer in the map, for example after a repeated tap, the
        // fragment is left unchanged.
        if (reservablesById.containsKey(booking.getReservable().getId())) {
            String workplaceId = afr.bookingId;
            afr.reservablesById.remove(booking.getReservable().getId());
            afr.loadLocations();
            afr.validateBookings();
        }
    }
}
