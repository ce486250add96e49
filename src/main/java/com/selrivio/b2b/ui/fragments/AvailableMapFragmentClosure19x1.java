package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.createstandardspacebooking.request.response.Booking;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AvailableMapFragmentClosure19x1 extends TypeToken<List<Booking>> {
  final SpaceBookingCallback spaceBookingCallback;

  public AvailableMapFragmentClosure19x1(SpaceBookingCallback spaceBookingCallback) {
    super();
    this.spaceBookingCallback = spaceBookingCallback;
  }
}
