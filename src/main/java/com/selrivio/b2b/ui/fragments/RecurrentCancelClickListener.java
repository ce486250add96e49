/*
 * Handles the confirm button of the dialog that asks how to cancel a recurrent booking on
 * InfoBookingFragment. It closes the dialog first, then reads the checked radio button's tag. That
 * tag chooses between cancelling the whole series and cancelling one occurrence. The BookingEvent
 * is passed on to whichever fragment method runs.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatRadioButton;

import java.util.ArrayList;

import app.booking.BookingEvent;

public final class RecurrentCancelClickListener implements View.OnClickListener {

    public final InfoBookingFragment fragment;
    public final AlertDialog dialog;
    public final RadioGroup radioGroup;
    public final BookingEvent callback;

    public RecurrentCancelClickListener(InfoBookingFragment fragment, AlertDialog dialog,
                                 RadioGroup radioGroup, BookingEvent callback) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.radioGroup = radioGroup;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        int selectedId = radioGroup.getCheckedRadioButtonId();
        // Assumes a button is checked and carries a String tag, since the tag is cast and compared
        // without checks.
        AppCompatRadioButton radioButton = radioGroup.findViewById(selectedId);
        if (((String) radioButton.getTag()).equals("recurrent_option")) {

            // For the series option, the list fetched under CANCELLATIONREASONS decides the next
            // step. With at least one reason, the user picks one. With none, the series is deleted
            // at once with an empty reason.
            ArrayList allItems = (ArrayList)
                    com.orhanobut.hawk.Hawk.get("CANCELLATIONREASONS");
            if (allItems.size() > 0) {
                fragment.showCancellationReasons(callback, allItems, true, false);
            } else {
                fragment.cancelRecurrentBooking(callback, "");
            }
        } else {
            // Any other tag cancels just this occurrence through the ordinary delete dialog.
            fragment.confirmCancelBooking(callback);
        }
    }
}
