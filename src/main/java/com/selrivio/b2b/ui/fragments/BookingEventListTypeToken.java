/*
 * Gson type token that captures the generic type List<BookingEvent>, so deserializing to a typed
 * list keeps its element type.
 */
package com.selrivio.b2b.ui.fragments;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.booking.BookingEvent;

// Gson type token for a list of booking events
class BookingEventListTypeToken extends TypeToken<List<BookingEvent>> {
    public BookingEventListTypeToken(FixedResourceInfoClickListener resourceInfoClickListener) {
        super();
    }
}
