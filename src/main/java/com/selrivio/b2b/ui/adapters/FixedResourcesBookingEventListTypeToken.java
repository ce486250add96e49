/*
 * Gson TypeToken capturing List<BookingEvent> for deserialization; this$0 holds the
 * BuildingTextWatcher passed to the constructor.
 */
package com.selrivio.b2b.ui.adapters;

import app.booking.BookingEvent;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class FixedResourcesBookingEventListTypeToken extends TypeToken<List<BookingEvent>> {

    final MyFixedResourcesAdapter this$0;

    public FixedResourcesBookingEventListTypeToken(MyFixedResourcesAdapter buildingTextWatcher) {
        super();
        this$0 = buildingTextWatcher;
    }
}
