/*
 * Bundles a list of BookingDay entries with a duration, set together through the two-argument
 * constructor or separately through setters.
 */
package com.selrivio.b2b.data.models.checkfindslotavailability.request;

import com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class CheckAvailableFindSlot {

    @Expose
    @SerializedName("bookingDay")
    private List<BookingDay> bookingDay = null;
    /**
     * Boxed Long with no unit fixed by this code; it stays null unless set, and nothing checks
     * that it is positive.
     */
    @Expose
    @SerializedName("duration")
    private Long duration;

    public List<BookingDay> getBookingDay() {
        return bookingDay;
    }

    public Long getDuration() {
        return duration;
    }

    public void setBookingDay(List<BookingDay> bookingDay) {
        this.bookingDay = bookingDay;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public CheckAvailableFindSlot() {
    }

    public CheckAvailableFindSlot(List<BookingDay> bookingDay, Long duration) {
        this.bookingDay = bookingDay;
        this.duration = duration;
    }
}
