/*
 * Lets Gson deserialize JSON into a List<Floor> by keeping that generic type at runtime; it holds
 * the given fragment.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.userresources.response.Floor;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AvailableListFloorListTypeToken extends TypeToken<List<Floor>> {
  final AvailableListBookingsFragment fragment;

  public AvailableListFloorListTypeToken(AvailableListBookingsFragment fragment) {
    super();
    this.fragment = fragment;
  }
}
