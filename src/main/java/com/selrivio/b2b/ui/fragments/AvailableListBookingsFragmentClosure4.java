package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.getuserbookings.response.UserIsOrganizer;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AvailableListBookingsFragmentClosure4 extends TypeToken<List<UserIsOrganizer>> {
  final AvailableListBookingsFragment fragment;

  public AvailableListBookingsFragmentClosure4(AvailableListBookingsFragment fragment) {
    super();
    this.fragment = fragment;
  }
}
