package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.availableresources.response.FreeWorkstation;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AvailableMapFragmentClosure7 extends TypeToken<List<FreeWorkstation>> {
  final AvailableMapFragment fragment;

  public AvailableMapFragmentClosure7(AvailableMapFragment fragment) {
    super();
    this.fragment = fragment;
  }
}
