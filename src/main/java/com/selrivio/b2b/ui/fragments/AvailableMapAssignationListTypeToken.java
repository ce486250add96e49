/*
 * Captures List<AssignationInfo> as a runtime type so Gson can read assignation entries from JSON;
 * it keeps the map fragment given.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.assignsupervisedbooking.request.AssignationInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AvailableMapAssignationListTypeToken extends TypeToken<List<AssignationInfo>> {
  final AvailableMapFragment fragment;

  public AvailableMapAssignationListTypeToken(AvailableMapFragment fragment) {
    super();
    this.fragment = fragment;
  }
}
