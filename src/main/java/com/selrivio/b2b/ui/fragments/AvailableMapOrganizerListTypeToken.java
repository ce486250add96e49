/*
 * Captures List<UserIsOrganizer> as a runtime type for Gson deserialization of organizer entries;
 * it only stores the map fragment given.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.getuserbookings.response.UserIsOrganizer;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AvailableMapOrganizerListTypeToken extends TypeToken<List<UserIsOrganizer>> {
  final AvailableMapFragment fragment;

  public AvailableMapOrganizerListTypeToken(AvailableMapFragment fragment) {
    super();
    this.fragment = fragment;
  }
}
