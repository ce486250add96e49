/*
 * Lets Gson read a JSON array into List<CheckableAttendee> by capturing that generic type; it only
 * holds the map fragment it receives.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.ui.adapters.AddAttendeesFindSlotAdapter.CheckableAttendee;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AvailableMapAttendeeListTypeToken extends TypeToken<List<CheckableAttendee>> {
  final AvailableMapFragment fragment;

  public AvailableMapAttendeeListTypeToken(AvailableMapFragment fragment) {
    super();
    this.fragment = fragment;
  }
}
