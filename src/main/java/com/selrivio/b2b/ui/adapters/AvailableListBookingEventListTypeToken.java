/*
 * Subclass of Gson's TypeToken that captures List<BookingEvent>, so JSON can be read into that
 * generic type; this$0 keeps the ForbiddenUiUpdater passed in.
 */
package com.selrivio.b2b.ui.adapters;

import app.booking.BookingEvent;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class AvailableListBookingEventListTypeToken extends TypeToken<List<BookingEvent>> {

    final AvailableListBookingAdapter this$0;

    public AvailableListBookingEventListTypeToken(AvailableListBookingAdapter ForbiddenUiUpdater1) {
        super();
        this$0 = ForbiddenUiUpdater1;
    }
}
