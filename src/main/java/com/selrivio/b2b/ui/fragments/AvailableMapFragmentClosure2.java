package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.getuserbookings.response.UserIsOrganizer;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AvailableMapFragmentClosure2 extends TypeToken<List<UserIsOrganizer>> {
  final AvailableMapFragment fragment;

  public AvailableMapFragmentClosure2(AvailableMapFragment fragment) {
    super();
    this.fragment = fragment;
  }
}
