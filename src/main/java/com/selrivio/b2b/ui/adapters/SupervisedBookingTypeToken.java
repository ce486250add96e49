/*
 * Gson TypeToken for reading one SupervisedBooking from JSON; this$0 holds the
 * BookingsAdapter passed to the constructor.
 */
package com.selrivio.b2b.ui.adapters;

import com.selrivio.b2b.data.models.getsupervisedbookings.response.SupervisedBooking;
import com.google.gson.reflect.TypeToken;

class SupervisedBookingTypeToken extends TypeToken<SupervisedBooking> {

    final BookingsAdapter this$0;

    public SupervisedBookingTypeToken(BookingsAdapter BookingCancelController1) {
        super();
        this$0 = BookingCancelController1;
    }
}
