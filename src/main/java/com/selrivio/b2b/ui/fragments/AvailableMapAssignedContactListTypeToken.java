/*
 * Keeps List<UserInfo> available at runtime for Gson to deserialize a list of user info objects;
 * it stores the given fragment.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AvailableMapAssignedContactListTypeToken extends TypeToken<List<UserInfo>> {
  final AvailableMapFragment fragment;

  public AvailableMapAssignedContactListTypeToken(AvailableMapFragment fragment) {
    super();
    this.fragment = fragment;
  }
}
