package com.selrivio.b2b.ui.fragments;

import com.google.gson.reflect.TypeToken;

import app.booking.BookingEvent;

import java.util.List;

class InfoBookingFragmentClosure5x1 extends TypeToken<List<BookingEvent>> {
    final OpenMapClickListener outer;
    public InfoBookingFragmentClosure5x1(OpenMapClickListener outer) {
        this.outer = outer;
    }
}
