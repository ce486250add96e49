/*
 * Subclassing TypeToken keeps the type argument List<UserInfo> at runtime, so Gson can deserialize
 * a typed user list.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AvailableMapFragmentClosure29 extends TypeToken<List<UserInfo>> {
  final AvailableMapFragment fragment;

  public AvailableMapFragmentClosure29(AvailableMapFragment fragment) {
    super();
    this.fragment = fragment;
  }
}
