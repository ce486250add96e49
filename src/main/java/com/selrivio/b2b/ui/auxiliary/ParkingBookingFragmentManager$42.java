/*
 * A Gson type token that keeps List<BookingEvent> available at runtime so a list of booking events
 * can be deserialized; it stores the given controller.
 */
package com.selrivio.b2b.ui.auxiliary;

import app.booking.BookingEvent;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class ParkingBookingFragmentManager$42 extends TypeToken<List<BookingEvent>> {
    final ParkingBookingController controller;

    public ParkingBookingFragmentManager$42(ParkingBookingController parkingBookingController) {
        super();
        this.controller = parkingBookingController;
    }
}
