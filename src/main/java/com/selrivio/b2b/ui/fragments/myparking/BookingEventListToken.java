/*
 * A Gson TypeToken for a List<BookingEvent>, holding the MyVehiclesFragment it was built with.
 */
package com.selrivio.b2b.ui.fragments.myparking;

import com.google.gson.reflect.TypeToken;

import app.booking.BookingEvent;

import java.util.List;

class BookingEventListToken extends TypeToken<List<BookingEvent>> {
    final MyVehiclesFragment fragment;

    public BookingEventListToken(final MyVehiclesFragment fragment) {
        super();

        this.fragment = fragment;
    }
}
