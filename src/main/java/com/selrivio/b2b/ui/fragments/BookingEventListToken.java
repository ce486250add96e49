/*
 * Gson TypeToken for List<BookingEvent> deserialization that also keeps the
 * ResourceMapClickListener passed to it.
 */
package com.selrivio.b2b.ui.fragments;

import app.booking.BookingEvent;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class BookingEventListToken extends TypeToken<List<BookingEvent>> {
    final ResourceMapClickListener listener;

    public BookingEventListToken(ResourceMapClickListener listener) {
        this.listener = listener;
    }
}
