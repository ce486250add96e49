/*
 * Confirms a booking deletion from a dialog by passing the tag of the checked radio button to one
 * of three InfoBookingFragment delete calls. resourceMode takes precedence and deletes a recurrent
 * booking. Otherwise fixedMode deletes a multiple booking, and with neither flag set only the
 * item's id is deleted.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatRadioButton;

import app.booking.BookingEvent;

public final class BookingConfirmListener implements View.OnClickListener {

    public final RadioGroup radioGroup;
    public final AlertDialog dialog;
    public final boolean resourceMode;
    public final BookingEvent item;
    public final InfoBookingFragment fragment;
    public final boolean fixedMode;

    public BookingConfirmListener(InfoBookingFragment fragment, AlertDialog dialog, RadioGroup radioGroup,
                           boolean resourceMode, BookingEvent item, boolean fixedMode) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.radioGroup = radioGroup;
        this.resourceMode = resourceMode;
        this.item = item;
        this.fixedMode = fixedMode;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // A button must be checked when this runs; with none the id is -1 and no view is found to
        // read a tag from.
        AppCompatRadioButton radioButton = radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
        String tag = (String) radioButton.getTag();
        if (resourceMode) {
            fragment.cancelRecurrentBooking(item, tag);
        } else {
            if (fixedMode) {
                fragment.cancelMultipleBooking(item, tag);
            } else {
                fragment.deleteBooking(item.getId(), tag);
            }
        }
    }
}
