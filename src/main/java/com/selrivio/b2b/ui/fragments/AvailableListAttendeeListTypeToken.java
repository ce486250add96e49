/*
 * Captures List<CheckableAttendee> as a runtime type so Gson can read a JSON array into checkable
 * attendees; it only stores the given fragment.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.ui.adapters.AddAttendeesFindSlotAdapter.CheckableAttendee;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AvailableListAttendeeListTypeToken extends TypeToken<List<CheckableAttendee>> {
  final AvailableListBookingsFragment fragment;

  public AvailableListAttendeeListTypeToken(AvailableListBookingsFragment fragment) {
    super();
    this.fragment = fragment;
  }
}
