/*
 * Gson type token capturing ArrayList<CheckableAttendee>, so a JSON array keeps its element type
 * despite erasure; fragment holds the booking fragment.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.ui.adapters.AddAttendeesFindSlotAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class BookingFragmentClosure41 extends TypeToken<ArrayList<AddAttendeesFindSlotAdapter.CheckableAttendee>> {
    final BookingFragment fragment;
    public BookingFragmentClosure41(BookingFragment fragment) {
        this.fragment = fragment;
    }
}
