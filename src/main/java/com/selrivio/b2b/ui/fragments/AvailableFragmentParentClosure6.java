package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.user.response.UserInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AvailableFragmentParentClosure6 extends TypeToken<List<UserInfo>> {
  final AvailableFragmentParent parent;

  public AvailableFragmentParentClosure6(AvailableFragmentParent parent) {
    super();
    this.parent = parent;
  }
}
