/*
 * Lets Gson deserialize JSON into a List<UserInfo> by keeping that type at runtime; it stores the
 * given parent fragment.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AvailableParentUserInfoListTypeToken extends TypeToken<List<UserInfo>> {
  final AvailableFragmentParent parent;

  public AvailableParentUserInfoListTypeToken(AvailableFragmentParent parent) {
    super();
    this.parent = parent;
  }
}
