package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.getuserbookings.response.UserIsInvited;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AvailableMapFragmentClosure3 extends TypeToken<List<UserIsInvited>> {
  final AvailableMapFragment fragment;

  public AvailableMapFragmentClosure3(AvailableMapFragment fragment) {
    super();
    this.fragment = fragment;
  }
}
