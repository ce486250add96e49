/*
 * Gson type token that captures List<BookingEvent>, keeping the element type for parsing; owner
 * holds the home fragment.
 */
package com.selrivio.b2b.ui.fragments;

import app.booking.BookingEvent;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class HomeBookingEventListTypeToken extends TypeToken<List<BookingEvent>> {
    final HomeFragment owner;

    public HomeBookingEventListTypeToken(HomeFragment homefragment) {
        super();
        owner = homefragment;
    }
}
