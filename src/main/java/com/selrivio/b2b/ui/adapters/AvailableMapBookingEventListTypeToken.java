/*
 * Gson TypeToken capturing List<BookingEvent> for deserialization into that generic type; this$0
 * holds the MapBookingLoader passed to the constructor.
 */
package com.selrivio.b2b.ui.adapters;

import app.booking.BookingEvent;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AvailableMapBookingEventListTypeToken extends TypeToken<List<BookingEvent>> {

    final FindSlotAdapter2 this$0;

    public AvailableMapBookingEventListTypeToken(FindSlotAdapter2 MapBookingLoader1) {
        super();
        this$0 = MapBookingLoader1;
    }
}
