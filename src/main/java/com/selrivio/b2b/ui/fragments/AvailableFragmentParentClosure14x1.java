package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.createstandardspacebooking.request.response.Booking;
import com.google.gson.reflect.TypeToken;

class AvailableFragmentParentClosure14x1 extends TypeToken<Booking> {
  final ParentBookingLoader parentBookingLoader;

  public AvailableFragmentParentClosure14x1(ParentBookingLoader parentBookingLoader) {
    super();
    this.parentBookingLoader = parentBookingLoader;
  }
}
