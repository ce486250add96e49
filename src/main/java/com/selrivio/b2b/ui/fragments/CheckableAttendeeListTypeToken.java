/*
 * Captures List of AddAttendeesFindSlotAdapter.CheckableAttendee so Gson can read or write
 * attendee lists with checked state for BookingFragment.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.ui.adapters.AddAttendeesFindSlotAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class CheckableAttendeeListTypeToken extends TypeToken<List<AddAttendeesFindSlotAdapter.CheckableAttendee>> {
    final BookingFragment fragment;

    public CheckableAttendeeListTypeToken(final BookingFragment fragment) {
        this.fragment = fragment;
    }
}
