/*
 * Captures List<BookingEvent> at runtime so Gson can read booking events from JSON; it keeps the
 * parent fragment.
 */
package com.selrivio.b2b.ui.fragments;

import com.google.gson.reflect.TypeToken;

import app.booking.BookingEvent;

import java.util.List;

class AvailableResourcePlaceListTypeToken extends TypeToken<List<BookingEvent>> {
  final AvailableFragmentParent parent;

  public AvailableResourcePlaceListTypeToken(AvailableFragmentParent parent) {
    super();
    this.parent = parent;
  }
}
