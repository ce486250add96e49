package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.getreservablesbooking.response.ReservablesBooking;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class InfoBookingFragmentClosure18x1 extends TypeToken<List<ReservablesBooking>> {
    final InfoBookingClickListener outer;
    public InfoBookingFragmentClosure18x1(InfoBookingClickListener outer) {
        this.outer = outer;
    }
}
