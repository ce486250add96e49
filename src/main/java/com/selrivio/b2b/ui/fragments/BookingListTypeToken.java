/*
 * Captures List<Booking> for Gson. Unlike the other tokens, it holds a BookingCreateCallback
 * rather than a fragment.
 */
package com.selrivio.b2b.ui.fragments;

import com.selrivio.b2b.data.models.createstandardspacebooking.request.response.Booking;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class BookingListTypeToken extends TypeToken<List<Booking>> {
    final BookingCreateCallback callback;

    public BookingListTypeToken(final BookingCreateCallback callback) {
        this.callback = callback;
    }
}
