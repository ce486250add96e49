/*
 * Gson TypeToken capturing List<BookingEvent>, so a JSON array can be parsed straight into typed
 * booking events.
 */
package com.selrivio.b2b.ui.activities;

import app.booking.BookingEvent;

import com.google.gson.reflect.TypeToken;

import java.util.List;

    class BookingsRangeEventListTypeToken extends TypeToken<List<BookingEvent>> {
        public BookingsRangeEventListTypeToken(BookingsRangeCallback callback1) {
        }
    }
