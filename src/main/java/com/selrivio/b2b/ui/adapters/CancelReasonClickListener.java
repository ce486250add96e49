/*
 * Handles the confirm button of a cancel-reason dialog. It closes the dialog, reads the tag of the
 * checked radio button and then takes one of three cancel paths for the booking.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatRadioButton;

import java.util.ArrayList;

import app.booking.BookingEvent;

public final class CancelReasonClickListener implements View.OnClickListener {

    public final BookingsAdapter owner;
    public final AlertDialog dialog;
    public final RadioGroup reasonGroup;
    public final BookingEvent item;

    public CancelReasonClickListener(BookingsAdapter owner, AlertDialog dialog, RadioGroup reasonGroup, BookingEvent item) {
        this.owner = owner;
        this.dialog = dialog;
        this.reasonGroup = reasonGroup;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {

        // The dialog is dismissed before the choice is read; the radio group can still be reached
        // through the stored reference.
        dialog.dismiss();

        // getting the checked reason option
        final int selectedReasonIndex = reasonGroup.getCheckedRadioButtonId();
        AppCompatRadioButton reasonButton = (AppCompatRadioButton) reasonGroup.findViewById(selectedReasonIndex);
        // Each radio button carries its option key as a String tag.
        String cancelOption = (String) reasonButton.getTag();
        BookingEvent item = this.item;

        // A recurrent choice shows the stored list of reasons if the list has entries, or cancels
        // at once with an empty reason string if it does not; any other tag goes to confirmDelete.
        if (cancelOption.equals("recurrent_option")) {
            final BookingsAdapter owner = this.owner;
            ArrayList cancellationReasons = (ArrayList) com.orhanobut.hawk.Hawk.get("CANCELLATIONREASONS");

            if (!cancellationReasons.isEmpty()) {
                owner.showCancellationReasons(item, cancellationReasons, false, true);

            } else {
                owner.fragment.cancelBookingWithRequiredReason(item, "");
            }

        } else {

            BookingsAdapter.confirmDelete(owner, item);
        }
    }
}
