package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.createstandardspacebooking.request.response.Booking;
import com.google.gson.reflect.TypeToken;

class AvailableMapFragmentClosure19x3 extends TypeToken<Booking> {
  final SpaceBookingCallback spaceBookingCallback;

  public AvailableMapFragmentClosure19x3(SpaceBookingCallback spaceBookingCallback) {
    super();
    this.spaceBookingCallback = spaceBookingCallback;
  }
}
