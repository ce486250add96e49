/*
 * Opens a detail screen from the host BookingsAdapter's fragment when a booking row is clicked,
 * with mode choosing the screen. Mode 0 treats the item as a SupervisedBooking and serializes it
 * with Gson using the adapter's type token. It passes the JSON to a new
 * InfoSupervisedBookingFragment under ARG_PARAM_BOOKING, started for result with request code 112.
 * Any other mode treats the item as a BookingEvent and opens InfoBookingFragment for its id with
 * request code 100.
 */
package com.selrivio.b2b.ui.adapters;

import android.os.Bundle;
import android.view.View;

import com.selrivio.b2b.data.models.getsupervisedbookings.response.SupervisedBooking;
import com.selrivio.b2b.ui.fragments.InfoBookingFragment;
import com.selrivio.b2b.ui.fragments.InfoSupervisedBookingFragment;
import com.google.gson.Gson;

import me.yokeyword.fragmentation.SupportFragment;
import app.booking.BookingEvent;

public final class BookingClickListener2 implements View.OnClickListener {
    public final int mode;
    public final BookingsAdapter host;
    /**
     * Its runtime type must match mode, otherwise the cast in onClick throws ClassCastException.
     */
    public final Object item;

    public BookingClickListener2(BookingsAdapter host, Object item, int mode) {
        this.mode = mode;
        this.host = host;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                BookingsAdapter bookingsAdapter = this.host;
                SupervisedBooking supBooking = (SupervisedBooking) this.item;
                String parameter = new Gson().toJson(supBooking, new SupervisedBookingTypeToken(bookingsAdapter).getType());
                SupportFragment parentFragment = bookingsAdapter.fragment;
                InfoSupervisedBookingFragment fragment = new InfoSupervisedBookingFragment();
                Bundle args = new Bundle();
                args.putString("ARG_PARAM_BOOKING", parameter);
                fragment.setArguments(args);
                parentFragment.startForResult(fragment, 112);
                return;
            default:
                BookingsAdapter bookingsAdapter2 = this.host;
                BookingEvent event = (BookingEvent) this.item;
                bookingsAdapter2.fragment.startForResult(InfoBookingFragment.newInstance(event.getId()), 100);
                return;
        }
    }
}
