/*
 * Captures List<Booking> at runtime so Gson can deserialize several created bookings at once; it
 * stores the SpaceBookingCallback passed to it.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.createstandardspacebooking.request.response.Booking;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AvailableMapCreatedBookingListTypeToken extends TypeToken<List<Booking>> {
  final SpaceBookingCallback spaceBookingCallback;

  public AvailableMapCreatedBookingListTypeToken(SpaceBookingCallback spaceBookingCallback) {
    super();
    this.spaceBookingCallback = spaceBookingCallback;
  }
}
