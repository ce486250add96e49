/*
 * Gson type token capturing BookingEvent, created with a reference to its FreeOrFullWorkplace
 * instance.
 */
package com.selrivio.b2b.recognition.graphics;

import app.booking.BookingEvent;
import com.google.gson.reflect.TypeToken;

class BookingEventTypeToken extends TypeToken<BookingEvent> {
    final FreeOrFullWorkplace this$0;

    public BookingEventTypeToken(FreeOrFullWorkplace workplace) {
        this.this$0 = workplace;
    }
}
