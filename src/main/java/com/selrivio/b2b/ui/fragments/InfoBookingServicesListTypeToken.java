/*
 * Gson type token capturing List<ReservablesBooking>, keeping the element type despite erasure;
 * outer holds the InfoBookingClickListener that created it.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.getreservablesbooking.response.ReservablesBooking;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class InfoBookingServicesListTypeToken extends TypeToken<List<ReservablesBooking>> {
    final InfoBookingClickListener outer;
    public InfoBookingServicesListTypeToken(InfoBookingClickListener outer) {
        this.outer = outer;
    }
}
