package com.selrivio.b2b.data.models.createprebookingfindslot.response;

import androidx.annotation.Keep;

import java.util.List;

import o9.a_2;
import o9.c_2;

@Keep
public class CreatePreBookingFindSlotResponse {

    @c_2("message")
    @a_2
    private String message;
    @c_2("bookings")
    @a_2
    private List<Booking> bookings = null;

    public List<Booking> getBookings() {
        return bookings;
    }

    public String getMessage() {
        return message;
    }

    public void setBookings(List<Booking> bookings) {
        this.bookings = bookings;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
