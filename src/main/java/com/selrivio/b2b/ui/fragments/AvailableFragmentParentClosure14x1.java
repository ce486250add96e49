package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.createstandardspacebooking.request.response.Booking;
import com.google.gson.reflect.TypeToken;
import com.selrivio.b2b.ui.adapters.BookingRecurrentAdapter;

class AvailableFragmentParentClosure14x1 extends TypeToken<Booking> {
  final BookingRecurrentAdapter parentBookingLoader;

  public AvailableFragmentParentClosure14x1(BookingRecurrentAdapter parentBookingLoader) {
    super();
    this.parentBookingLoader = parentBookingLoader;
  }
}
