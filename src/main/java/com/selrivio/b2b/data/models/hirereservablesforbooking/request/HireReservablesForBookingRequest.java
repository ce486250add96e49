package com.selrivio.b2b.data.models.hirereservablesforbooking.request;

import androidx.annotation.Keep;

import java.util.List;

import json.ExposeField;
import json.JsonFieldName;

@Keep
public class HireReservablesForBookingRequest {
    @ExposeField
    @JsonFieldName("bookingId")
    private String bookingId;
    @ExposeField
    @JsonFieldName("reservableBookingList")
    private List<ReservableBooking> reservableBookingList;

    public String getBookingId() {
        return bookingId;
    }

    public List<ReservableBooking> getReservableBookingList() {
        return reservableBookingList;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public void setReservableBookingList(List<ReservableBooking> reservableBookingList) {
        this.reservableBookingList = reservableBookingList;
    }
}
