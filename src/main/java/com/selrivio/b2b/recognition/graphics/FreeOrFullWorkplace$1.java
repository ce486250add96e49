/*
 * Gson type token capturing BookingEvent, created with a reference to its FreeOrFullWorkplace
 * instance.
 */
package com.selrivio.b2b.recognition.graphics;

import app.booking.BookingEvent;
import com.google.gson.reflect.TypeToken;

class FreeOrFullWorkplace$1 extends TypeToken<BookingEvent> {
    final FreeOrFullWorkplace this$0;

    public FreeOrFullWorkplace$1(FreeOrFullWorkplace workplace) {
        this.this$0 = workplace;
    }
}
