package com.selrivio.b2b.data.models.checkspaceavailability.request;

import androidx.annotation.Keep;

import java.util.List;

import serialization.ExposeField;
import serialization.JsonFieldName;

@Keep
public class BookingAvailability {

    @ExposeField
    @JsonFieldName(value = "bookingDays")
    private List<BookingDay> bookingDays;

    public List<BookingDay> getBookingDays() {
        return bookingDays;
    }

    public void setBookingDays(List<BookingDay> bookingDays) {
        this.bookingDays = bookingDays;
    }
}
