/*
 * Gson type token capturing ArrayList<ReservablesBooking>, so a JSON array parses into that
 * concrete list with typed elements; fragment keeps the info booking fragment.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.getreservablesbooking.response.ReservablesBooking;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class InfoBookingReservableArrayListTypeToken extends TypeToken<ArrayList<ReservablesBooking>> {
    final InfoBookingFragment fragment;
    public InfoBookingReservableArrayListTypeToken(InfoBookingFragment fragment) {
        this.fragment = fragment;
    }
}
