/*
 * Gson TypeToken capturing List<BookingEvent> for deserialization; this$1 holds the
 * FinishClickListener passed to the constructor.
 */
package com.selrivio.b2b.ui.adapters;

import app.booking.BookingEvent;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class MyBookingAdapter$7$1 extends TypeToken<List<BookingEvent>> {

    final FinishClickListener this$1;

    public MyBookingAdapter$7$1(FinishClickListener FinishClickListener1) {
        super();
        this$1 = FinishClickListener1;
    }
}
