/*
 * Gson TypeToken for reading a single Booking from JSON; this$1 holds the BookingSpaceCallback
 * given to the constructor.
 */
package com.selrivio.b2b.ui.adapters;

import com.selrivio.b2b.data.models.createstandardspacebooking.request.response.Booking;
import com.google.gson.reflect.TypeToken;

class SpaceBookingTypeToken extends TypeToken<Booking> {

    final BookingSpaceCallback this$1;

    public SpaceBookingTypeToken(BookingSpaceCallback BookingSpaceCallback1) {
        super();
        this$1 = BookingSpaceCallback1;
    }
}
