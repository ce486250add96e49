/*
 * Gson TypeToken subclass keeping the generic type List<BookingEvent> for reading a JSON array as
 * booking events.
 */
package com.selrivio.b2b.ui.fragments;

import app.booking.BookingEvent;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ParkingBookingFragment$41 extends TypeToken<List<BookingEvent>> {
    final ParkingBookingFragment this$0;

    public ParkingBookingFragment$41(ParkingBookingFragment fragment) {
        this.this$0 = fragment;
    }
}
