/*
 * One entry of an availability reply, pairing a BookingDay with whether that day is free.
 */
package com.selrivio.b2b.data.models.checkspaceavailability.response;

import com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Result {

    @Expose
    @SerializedName(value = "bookingDay")
    private BookingDay bookingDay;
    /**
     * A Boolean wrapper, so a missing key gives null, which is neither true nor false. Unboxing
     * that null throws NullPointerException.
     */
    @Expose
    @SerializedName(value = "free")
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
