package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.assignsupervisedbooking.request.AssignationInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AvailableMapFragmentClosure30 extends TypeToken<List<AssignationInfo>> {
  final AvailableMapFragment fragment;

  public AvailableMapFragmentClosure30(AvailableMapFragment fragment) {
    super();
    this.fragment = fragment;
  }
}
