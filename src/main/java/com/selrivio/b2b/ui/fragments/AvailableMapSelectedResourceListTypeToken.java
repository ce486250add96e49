/*
 * Keeps List<FreeWorkstation> available at runtime so Gson can deserialize free workstation
 * entries; it holds the map fragment it receives.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.availableresources.response.FreeWorkstation;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AvailableMapSelectedResourceListTypeToken extends TypeToken<List<FreeWorkstation>> {
  final AvailableMapFragment fragment;

  public AvailableMapSelectedResourceListTypeToken(AvailableMapFragment fragment) {
    super();
    this.fragment = fragment;
  }
}
