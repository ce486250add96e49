/*
 * Captures the Booking type so Gson can deserialize a single booking from JSON; it stores the
 * BookingRecurrentAdapter passed in as parentBookingLoader.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.createstandardspacebooking.request.response.Booking;
import com.google.gson.reflect.TypeToken;
import com.selrivio.b2b.ui.adapters.BookingRecurrentAdapter;

class AvailableParentBookingTypeToken extends TypeToken<Booking> {
  final BookingRecurrentAdapter parentBookingLoader;

  public AvailableParentBookingTypeToken(BookingRecurrentAdapter parentBookingLoader) {
    super();
    this.parentBookingLoader = parentBookingLoader;
  }
}
