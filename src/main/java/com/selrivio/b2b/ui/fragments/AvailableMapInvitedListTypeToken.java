/*
 * Lets Gson rebuild a List<UserIsInvited> from JSON by keeping the generic type at runtime; it
 * holds the given fragment.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.getuserbookings.response.UserIsInvited;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AvailableMapInvitedListTypeToken extends TypeToken<List<UserIsInvited>> {
  final AvailableMapFragment fragment;

  public AvailableMapInvitedListTypeToken(AvailableMapFragment fragment) {
    super();
    this.fragment = fragment;
  }
}
