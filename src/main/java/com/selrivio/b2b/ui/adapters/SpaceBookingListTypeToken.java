/*
 * Captures List<Booking> as a Gson TypeToken, keeping the element type that deserialization needs;
 * this$1 holds the BookingSpaceCallback given to the constructor.
 */
package com.selrivio.b2b.ui.adapters;

import com.selrivio.b2b.data.models.createstandardspacebooking.request.response.Booking;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class SpaceBookingListTypeToken extends TypeToken<List<Booking>> {

    final BookingSpaceCallback this$1;

    public SpaceBookingListTypeToken(BookingSpaceCallback BookingSpaceCallback1) {
        super();
        this$1 = BookingSpaceCallback1;
    }
}
