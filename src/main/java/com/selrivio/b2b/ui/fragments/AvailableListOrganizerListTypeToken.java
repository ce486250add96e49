/*
 * Keeps List<UserIsOrganizer> available at runtime so Gson can deserialize a list of organizer
 * entries; it just stores the fragment given.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.getuserbookings.response.UserIsOrganizer;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AvailableListOrganizerListTypeToken extends TypeToken<List<UserIsOrganizer>> {
  final AvailableListBookingsFragment fragment;

  public AvailableListOrganizerListTypeToken(AvailableListBookingsFragment fragment) {
    super();
    this.fragment = fragment;
  }
}
