/*
 * Captures List<UserIsInvited> at runtime so Gson can rebuild the invited-user list from JSON; it
 * only keeps the passed fragment.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.getuserbookings.response.UserIsInvited;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AvailableListInvitedListTypeToken extends TypeToken<List<UserIsInvited>> {
  final AvailableListBookingsFragment fragment;

  public AvailableListInvitedListTypeToken(AvailableListBookingsFragment fragment) {
    super();
    this.fragment = fragment;
  }
}
