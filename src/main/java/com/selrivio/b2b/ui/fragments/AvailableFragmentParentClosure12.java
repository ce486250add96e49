package com.selrivio.b2b.ui.fragments;

import com.google.gson.reflect.TypeToken;

import app.booking.BookingEvent;

import java.util.List;

class AvailableFragmentParentClosure12 extends TypeToken<List<BookingEvent>> {
  final AvailableFragmentParent parent;

  public AvailableFragmentParentClosure12(AvailableFragmentParent parent) {
    super();
    this.parent = parent;
  }
}
