package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.ui.adapters.AddAttendeesFindSlotAdapter.CheckableAttendee;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AvailableListBookingsFragmentClosure15 extends TypeToken<List<CheckableAttendee>> {
  final AvailableListBookingsFragment fragment;

  public AvailableListBookingsFragmentClosure15(AvailableListBookingsFragment fragment) {
    super();
    this.fragment = fragment;
  }
}
