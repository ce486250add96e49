/*
 * Gson TypeToken capturing List<BookingEvent> for deserialization; this$1 holds the
 * MapOpenClickListener passed to the constructor.
 */
package com.selrivio.b2b.ui.adapters;

import app.booking.BookingEvent;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class MapOpenBookingEventListTypeToken extends TypeToken<List<BookingEvent>> {

    final MapOpenClickListener this$1;

    public MapOpenBookingEventListTypeToken(MapOpenClickListener FinishClickListener1) {
        super();
        this$1 = FinishClickListener1;
    }
}
