/*
 * Handles the confirm button of a cancel-booking dialog that offers a radio choice. It dismisses
 * the dialog, reads the tag of the checked button and routes the booking back to the owning
 * BookingsAdapter. The "recurrent_option" tag leads to a cancellation-reason picker or a direct
 * cancel; any other tag leads to BookingsAdapter.confirmDelete.
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.selrivio.b2b.R;
import com.orhanobut.hawk.Hawk;

import app.booking.BookingEvent;

import java.util.ArrayList;

public final class CancelBookingClickListener
        implements View.OnClickListener {


    public final BookingEvent booking;
    public final RadioGroup radioGroup;
    public final AlertDialog dialog;
    public final BookingsAdapter owner;


    public CancelBookingClickListener(BookingsAdapter bookingsAdapter, AlertDialog dialog, RadioGroup radioGroup, BookingEvent booking) {
        this.owner = bookingsAdapter;
        this.dialog = dialog;
        this.radioGroup = radioGroup;
        this.booking = booking;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        // A button must be checked and must carry a String tag.
        String viewTag = ((String) ((AppCompatRadioButton) this.radioGroup.findViewById(
                this.radioGroup.getCheckedRadioButtonId())).getTag());
        boolean z = viewTag.equals("recurrent_option");

        BookingEvent booking = this.booking;
        BookingsAdapter bookingsAdapter = this.owner;
        if (z) {
            AlertDialog.Builder builder = new AlertDialog.Builder(bookingsAdapter.fragment.getActivity(), R.style.AppCompatAlertDialogStyle);
            builder.setTitle(bookingsAdapter.fragment.getString(R.string.reasontitledialog));
            // The reasons cached in Hawk under CANCELLATIONREASONS decide the path: a non-empty
            // list opens the reason picker, and an empty list cancels at once with no reason text.
            // The list must be stored, because size() is called on it.
            ArrayList listExtras = (ArrayList) Hawk.get("CANCELLATIONREASONS");
            if (listExtras.size() > 0) {
                bookingsAdapter.showCancellationReasons(booking, listExtras, true, false);
            } else {
                bookingsAdapter.fragment.cancelCancellableBooking(booking, "");
            }
        } else {
            BookingsAdapter.confirmDelete(bookingsAdapter, booking);
        }
    }
}
