/*
 * Gson TypeToken capturing List<UserIsOrganizer>, so JSON can be read into that generic list;
 * this$0 holds the BookingsAdapter passed in.
 */
package com.selrivio.b2b.ui.adapters;

import com.selrivio.b2b.data.models.getuserbookings.response.UserIsOrganizer;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class RecurrentBookingListTypeToken extends TypeToken<List<UserIsOrganizer>> {

    final BookingsAdapter this$0;

    public RecurrentBookingListTypeToken(BookingsAdapter BookingCancelController1) {
        super();
        this$0 = BookingCancelController1;
    }
}
