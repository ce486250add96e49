/*
 * Response wrapper holding a message string and a bookings list typed as List<Object>. The list
 * elements have no compile-time type, so callers must check each one before casting it.
 */
package com.selrivio.b2b.data.models.createstandardspacebooking.request.response;

import androidx.annotation.Keep;

import java.util.List;

import o9.a_2;
import o9.c_2;

@Keep
public class SpaceCreatedBooking {
    @c_2("bookings")
    @a_2
    private List<Object> bookings;

    @c_2("message")
    @a_2
    private String message;

    public List<Object> getBookings() {
        return bookings;
    }

    public String getMessage() {
        return message;
    }

    public void setBookings(List<Object> bookings) {
        this.bookings = bookings;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
