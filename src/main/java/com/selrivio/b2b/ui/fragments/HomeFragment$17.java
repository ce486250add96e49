/*
 * Gson type token that captures List<BookingEvent>, keeping the element type for parsing; owner
 * holds the home fragment.
 */
package com.selrivio.b2b.ui.fragments;

import app.booking.BookingEvent;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class HomeFragment$17 extends TypeToken<List<BookingEvent>> {
    final HomeFragment owner;

    public HomeFragment$17(HomeFragment homefragment) {
        super();
        owner = homefragment;
    }
}
