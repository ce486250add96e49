/*
 * Gson TypeToken capturing List<BookingEvent> for deserialization; this$0 holds the
 * UserProfileBookingAdapter2 passed to the constructor.
 */
package com.selrivio.b2b.ui.adapters;

import app.booking.BookingEvent;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class UserProfileBookingEventListTypeToken extends TypeToken<List<BookingEvent>> {
    final UserProfileBookingAdapter2 this$0;
    public UserProfileBookingEventListTypeToken(UserProfileBookingAdapter2 userProfileBookingAdapter2) {
        super();
        this$0 = userProfileBookingAdapter2;
    }
}
