package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.getuserbookings.response.UserIsInvited;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AvailableListBookingsFragmentClosure5 extends TypeToken<List<UserIsInvited>> {
  final AvailableListBookingsFragment fragment;

  public AvailableListBookingsFragmentClosure5(AvailableListBookingsFragment fragment) {
    super();
    this.fragment = fragment;
  }
}
