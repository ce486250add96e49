/*
 * Gson type token capturing List<BookingEvent>, so parsed array elements keep their type; outer
 * holds the map click listener.
 */
package com.selrivio.b2b.ui.fragments;

import com.google.gson.reflect.TypeToken;

import app.booking.BookingEvent;

import java.util.List;

class InfoBookingMapBookingListTypeToken extends TypeToken<List<BookingEvent>> {
    final OpenMapClickListener outer;
    public InfoBookingMapBookingListTypeToken(OpenMapClickListener outer) {
        this.outer = outer;
    }
}
