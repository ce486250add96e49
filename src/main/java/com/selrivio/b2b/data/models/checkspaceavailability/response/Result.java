package com.selrivio.b2b.data.models.checkspaceavailability.response;

import androidx.annotation.Keep;

import serialization.ExposeField;
import serialization.JsonFieldName;

@Keep
public class Result {

    @ExposeField
    @JsonFieldName(value = "bookingDay")
    private BookingDay bookingDay;
    @ExposeField
    @JsonFieldName(value = "free")
    private Boolean free;

    public BookingDay getBookingDay() {
        return bookingDay;
    }

    public Boolean getFree() {
        return free;
    }

    public void setBookingDay(BookingDay bookingDay) {
        this.bookingDay = bookingDay;
    }

    public void setFree(Boolean free) {
        this.free = free;
    }
}
