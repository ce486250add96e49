/*
 * On click, opens the map fragment for one booking. The booking is wrapped in a one-element list
 * and serialized to JSON with Gson, using the list type from MapOpenBookingEventListTypeToken. The map
 * fragment is started from the adapter's fragment with a flag that is true only when the booking
 * reports isOrganicer().
 */
package com.selrivio.b2b.ui.adapters;

import android.view.View;

import app.booking.BookingEvent;

import com.selrivio.b2b.ui.auxiliary.BaseClickListener;
import com.selrivio.b2b.ui.fragments.AvailableMapFragment;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

import me.yokeyword.fragmentation.SupportFragment;

public final class MapOpenClickListener extends BaseClickListener {
    public final BookingsAdapter adapter;
    public final BookingEvent booking;

    public MapOpenClickListener(BookingsAdapter bookingsAdapter, BookingEvent bookingEvent) {
        this.adapter = bookingsAdapter;
        this.booking = bookingEvent;
    }

    @Override // com.selrivio.b2b.ui.auxiliary.BaseClickListener
    public final void performAction(View view) {
        BookingsAdapter bookingsAdapter = this.adapter;
        SupportFragment supportFragment = bookingsAdapter.fragment;
        Gson gson = new Gson();
        // The explicit list type tells Gson the element type of the list it serializes.
        Type type = new MapOpenBookingEventListTypeToken(this).getType();
        ArrayList list = new ArrayList();
        BookingEvent bookingEvent = this.booking;
        list.add(bookingEvent);
        String json = gson.toJson(list, type);
        // Only the Boolean argument differs between the two branches; the JSON is the same.
        if (bookingEvent.isOrganicer()) {
            supportFragment.start(AvailableMapFragment.newInstance(json, Boolean.TRUE));
        } else {
            supportFragment.start(AvailableMapFragment.newInstance(json, Boolean.FALSE));
        }
    }
}
