/*
 * Captures the generic type List<BookingEvent> for Gson, since TypeToken keeps type arguments that
 * erasure would otherwise drop.
 */
package com.selrivio.b2b.ui.activities;

import app.booking.BookingEvent;

import com.google.gson.reflect.TypeToken;

import java.util.List;

    class MainActivityBookingEventListTypeToken extends TypeToken<List<BookingEvent>> {
        public MainActivityBookingEventListTypeToken(MainActivity activity1) {
        }
    }
