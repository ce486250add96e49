package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.getreservablesbooking.response.ReservablesBooking;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class InfoBookingFragmentClosure39 extends TypeToken<ArrayList<ReservablesBooking>> {
    final InfoBookingFragment fragment;
    public InfoBookingFragmentClosure39(InfoBookingFragment fragment) {
        this.fragment = fragment;
    }
}
