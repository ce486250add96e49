package com.selrivio.b2b.data.models.getreservablesbooking.response;

import androidx.annotation.Keep;

import java.util.List;

import o9.a_2;
import o9.c_2;

@Keep
public class GetReservablesBookingResponse {

    @a_2
    @c_2("bookingId")
    private String bookingId;

    @a_2
    @c_2("reservablesBooking")
    private List<ReservablesBooking> reservablesBooking = null;

    public String getBookingId() {
        return bookingId;
    }

    public List<ReservablesBooking> getReservablesBooking() {
        return reservablesBooking;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public void setReservablesBooking(List<ReservablesBooking> reservablesBooking) {
        this.reservablesBooking = reservablesBooking;
    }
}
