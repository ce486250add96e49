/*
 * A Gson type token that keeps List<BookingEvent> available at runtime so a list of booking events
 * can be deserialized; it stores the given controller.
 */
package com.selrivio.b2b.ui.auxiliary;

import app.booking.BookingEvent;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class ParkingBookingEventListTypeToken extends TypeToken<List<BookingEvent>> {
    final ParkingBookingController controller;

    public ParkingBookingEventListTypeToken(ParkingBookingController parkingBookingController) {
        super();
        this.controller = parkingBookingController;
    }
}
