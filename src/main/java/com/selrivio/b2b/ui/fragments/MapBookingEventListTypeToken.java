/*
 * Gives Gson the generic type List<BookingEvent> so JSON can become typed booking events in
 * BookingFragment.
 */
package com.selrivio.b2b.ui.fragments;

import app.booking.BookingEvent;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class MapBookingEventListTypeToken extends TypeToken<List<BookingEvent>> {
    final BookingFragment fragment;

    public MapBookingEventListTypeToken(final BookingFragment fragment) {
        this.fragment = fragment;
    }
}
