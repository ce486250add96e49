/*
 * Gson TypeToken capturing List<UserIsOrganizer>, so JSON can be read into that generic list;
 * this$0 holds the BookingCancelController passed in.
 */
package com.selrivio.b2b.ui.adapters;

import com.selrivio.b2b.data.models.getuserbookings.response.UserIsOrganizer;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class MyBookingAdapter$9 extends TypeToken<List<UserIsOrganizer>> {

    final BookingCancelController this$0;

    public MyBookingAdapter$9(BookingCancelController BookingCancelController1) {
        super();
        this$0 = BookingCancelController1;
    }
}
