package com.selrivio.b2b.data.models.hirereservablesforbooking.response;

import androidx.annotation.Keep;

import java.util.List;

import json.ExposeField;
import json.JsonFieldName;

@Keep
public class HireReservablesForBookingResponse {
    @ExposeField
    @JsonFieldName("bookingId")
    private String bookingId;
    @ExposeField
    @JsonFieldName("bookingReservableList")
    private List<BookingReservable> bookingReservableList;

    public String getBookingId() {
        return bookingId;
    }

    public List<BookingReservable> getBookingReservableList() {
        return bookingReservableList;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public void setBookingReservableList(List<BookingReservable> bookingReservableList) {
        this.bookingReservableList = bookingReservableList;
    }
}
