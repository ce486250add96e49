/*
 * Gson TypeToken that captures List<BookingEvent>, so JSON can be read into that generic list
 * type.
 */
package com.selrivio.b2b.ui.adapters;

import app.booking.BookingEvent;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class FindSlotOptionBookingEventListTypeToken extends TypeToken<List<BookingEvent>> {

    BaseListAdapter this$0;

    public FindSlotOptionBookingEventListTypeToken(BaseListAdapter BaseListAdapter1) {
    }
}
