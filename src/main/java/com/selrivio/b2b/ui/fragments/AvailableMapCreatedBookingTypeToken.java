/*
 * Captures the Booking type for Gson so a single created booking can be deserialized; it keeps the
 * SpaceBookingCallback it is given.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.createstandardspacebooking.request.response.Booking;
import com.google.gson.reflect.TypeToken;

class AvailableMapCreatedBookingTypeToken extends TypeToken<Booking> {
  final SpaceBookingCallback spaceBookingCallback;

  public AvailableMapCreatedBookingTypeToken(SpaceBookingCallback spaceBookingCallback) {
    super();
    this.spaceBookingCallback = spaceBookingCallback;
  }
}
