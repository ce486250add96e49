package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.ui.adapters.AddAttendeesFindSlotAdapter.CheckableAttendee;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AvailableMapFragmentClosure18 extends TypeToken<List<CheckableAttendee>> {
  final AvailableMapFragment fragment;

  public AvailableMapFragmentClosure18(AvailableMapFragment fragment) {
    super();
    this.fragment = fragment;
  }
}
