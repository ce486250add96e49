/*
 * Acts on the choice made in a supervised-booking options dialog. It closes the dialog and then
 * reads the tag of the checked radio button. The recurrent_option tag hands the whole booking to
 * the fragment's requestSupervisedBooking. Any other tag sends a request for the booking's start
 * date alone: the activity shows its loading state and FragmentResponseCallback2 with kind 4
 * handles the reply.
 */
package com.selrivio.b2b.ui.fragments;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.selrivio.b2b.application.global.domain.models.AuthToken;
import com.selrivio.b2b.data.models.getsupervisedbookings.response.SupervisedBooking;
import com.selrivio.b2b.ui.activities.MainActivity;

import logging.ErrorLogger;
import app.util.BookingUtils;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import retrofit2.Call;
import retrofit2.Callback;

public final class BookingOptionClickListener implements View.OnClickListener {
    public final MyBookingsFragment bookingsFragment;
    public final AlertDialog dialog;
    public final RadioGroup optionGroup;
    public final SupervisedBooking booking;

    public BookingOptionClickListener(MyBookingsFragment bookingsFragment, AlertDialog dialog, RadioGroup optionGroup, SupervisedBooking booking) {
        this.bookingsFragment = bookingsFragment;
        this.dialog = dialog;
        this.optionGroup = optionGroup;
        this.booking = booking;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        AppCompatRadioButton val = optionGroup.findViewById(optionGroup.getCheckedRadioButtonId());
        if (((String) val.getTag()).equals("recurrent_option"))
            bookingsFragment.requestSupervisedBooking(booking);
        else {
            MyBookingsFragment fragment = bookingsFragment;
            AuthToken token = (AuthToken) com.orhanobut.hawk.Hawk.get("AUTHTOKEN");
            DateTimeZone zone = DateTimeZone
                    .forID(BookingUtils.getFloorTimezone(booking.getFloorId()));
            // withMillis keeps the floor's zone and swaps in the start instant, so the printed
            // date is the local calendar day on that floor: a start at 23:30 UTC on a floor at
            // UTC+2 prints the following day.
            DateTime time = new DateTime(zone).withMillis(booking.getStartDateMillis());
            String date = org.joda.time.format.DateTimeFormat
                    .forPattern("YYYY-MM-dd").print(time);
            ((MainActivity) fragment.getActivity()).setLoading(true);

            // The Authorization value is built by ErrorLogger.appendToken from the stored
            // AUTHTOKEN and a "Bearer " prefix. enqueue sends the call asynchronously, so onClick
            // returns while loading is still shown.
            Call call = fragment.logger.cancelSupervisedBookingDate(ErrorLogger.appendToken(token, new StringBuilder("Bearer ")), "ANDROID/3.11.7", booking.getSupervisedBookingId(), date);
            Callback callback = new FragmentResponseCallback2(fragment, 4);
            call.enqueue(callback);
        }
    }
}
