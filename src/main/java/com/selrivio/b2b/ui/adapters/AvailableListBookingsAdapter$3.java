/*
 * Subclass of Gson's TypeToken that captures List<BookingEvent>, so JSON can be read into that
 * generic type; this$0 keeps the ForbiddenUiUpdater passed in.
 */
package com.selrivio.b2b.ui.adapters;

import app.booking.BookingEvent;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AvailableListBookingsAdapter$3 extends TypeToken<List<BookingEvent>> {

    final AvailableListBookingAdapter this$0;

    public AvailableListBookingsAdapter$3(AvailableListBookingAdapter ForbiddenUiUpdater1) {
        super();
        this$0 = ForbiddenUiUpdater1;
    }
}
