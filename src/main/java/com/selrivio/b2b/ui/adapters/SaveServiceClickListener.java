/*
 * Applies the edits from a service dialog to a ReservablesBooking and records them in the
 * AddServicesFragment behind the BookingsAdapter. It reads the comment and quantity inputs, then
 * closes the fragment's dialogCallback. It merges delivery time, quantity and comment into
 * whatever entry reservablesById already holds for that reservable id and stores the entry back.
 * Finally it calls loadLocations and then validateBookings.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;
import android.widget.EditText;

import com.selrivio.b2b.data.models.getreservablesbooking.response.ReservablesBooking;
import com.selrivio.b2b.ui.auxiliary.BaseClickListener;

public final class SaveServiceClickListener extends BaseClickListener
{
    public final ReservablesBooking booking;
    public final EditText commentInput;
    public final EditText quantityInput;
    public final com.selrivio.b2b.ui.adapters.ServicesToAddAdapter parent;

    public SaveServiceClickListener
    (
            com.selrivio.b2b.ui.adapters.ServicesToAddAdapter parent,
            ReservablesBooking booking,
            EditText commentInput, EditText quantityInput
    )
    {
        this.parent = parent;
        this.booking = booking;
        this.commentInput = commentInput;
        this.quantityInput = quantityInput;
    }

    @Override
    public final void performAction(View v)
    {
        com.selrivio.b2b.data.models.getreservablesbooking.response.ReservablesBooking booking2;
        com.selrivio.b2b.ui.fragments.AddServicesFragment addServicesFragment4;
        String str4;
        booking2 = booking;
        booking2.setComment(commentInput.getText().toString());
        // The quantity text must parse as a decimal int, or Integer.valueOf throws
        // NumberFormatException. The throw happens before the dialog is dismissed or the map is
        // touched.
        booking2.setQuantity(Integer.valueOf(quantityInput.getText().toString()));
        addServicesFragment4 = parent.fragment;
        str4 = booking2.getReservable().getId();
        // A reservable without choose-quantity always ends with quantity 1, whatever was typed.
        if ( !booking2.getReservable().getChooseQuantity()) booking2.setQuantity(1);
        addServicesFragment4.dialogCallback.dismiss();

        // Merge the edited values into the already selected service, if any
        ReservablesBooking original = (ReservablesBooking) addServicesFragment4.reservablesById.get(str4);
        // With no prior entry, the edited booking itself is stored, so the three setters below
        // write its own values back onto it.
        if ( original == null) original = booking2;
        original.setDeliveryTimeMs(booking2.getDeliveryTimeMs());
        original.setQuantity(booking2.getQuantity());
        original.setComment(booking2.getComment());
        addServicesFragment4.reservablesById.put(str4, original);
        // The refresh runs only after the map holds the merged entry.
        addServicesFragment4.loadLocations();
        addServicesFragment4.validateBookings();
    }
}
