package com.selrivio.b2b.ui.adapters;

import android.content.DialogInterface;

import com.selrivio.b2b.R;
import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.ui.activities.MainActivity;
import com.selrivio.b2b.ui.fragments.MyBookingsCallback;
import com.selrivio.b2b.ui.fragments.MyBookingsFragment;
import com.orhanobut.hawk.Hawk;

import logging.ErrorLogger;
import app.booking.BookingEvent;

/**
 * Runs when the user confirms syncing a booking with Outlook in a dialog. The dialog is closed
 * first, and then the booking is checked with the fragment's isOutlookEditable rule. An editable
 * booking is sent to the sync endpoint with the stored tokens while a loading indicator shows, and
 * MyBookingsCallback handles the reply; any other booking only shows the sync error message.
 */
public final class SyncOutlookClickListener implements DialogInterface.OnClickListener {

    public final BookingsAdapter owner;

    public final BookingEvent booking;

    public SyncOutlookClickListener(BookingsAdapter bookingsAdapter, BookingEvent bookingEvent) {
        this.owner = bookingsAdapter;
        this.booking = bookingEvent;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Dismissing before any branch means the dialog closes even when the booking cannot be
        // synced.
        dialogInterface.dismiss();
        BookingsAdapter adapter = this.owner;
        MyBookingsFragment fragment = adapter.fragment;
        BookingEvent booking = this.booking;
        if (MyBookingsFragment.isOutlookEditable(booking)) {
            AuthToken authToken = (AuthToken) Hawk.get("AUTHTOKEN");
            String s = (String) Hawk.get("USER_OUTLOOK_TOKEN", "");
            ((MainActivity) fragment.getActivity()).setLoading(true);
            // The Authorization value is built from a StringBuilder that starts with "Bearer "
            // plus the stored token, and the call is queued asynchronously, so the result arrives
            // later in MyBookingsCallback.
            fragment.logger.syncBookingOutlook(ErrorLogger.appendToken(authToken, new StringBuilder("Bearer ")), "ANDROID/3.11.7", s, booking.getId(), null).enqueue(new MyBookingsCallback(fragment));
        } else {
            fragment.showMessage(0, fragment.getString(R.string.syncoutlookerror));
        }
    }
}
