/*
 * Captures List<Floor> as a Gson TypeToken, so getType() returns the full parameterized type
 * despite erasure.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AvailableMapFragmentClosure extends TypeToken<List<Floor>> {
  final AvailableMapFragment fragment;

  public AvailableMapFragmentClosure(AvailableMapFragment fragment) {
    super();
    this.fragment = fragment;
  }
}
