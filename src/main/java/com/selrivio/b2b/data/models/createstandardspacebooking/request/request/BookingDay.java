/*
 * Holds one start value and one end value for a booking request. A list of these goes into
 * StandarSpaceBooking's bookingDays.
 */
package com.selrivio.b2b.data.models.createstandardspacebooking.request.request;

import androidx.annotation.Keep;

import o9.a_2;
import o9.c_2;

@Keep
public class BookingDay {

    @c_2("startDate")
    @a_2
    private Long startDate;

    @c_2("endDate")
    @a_2
    private Long endDate;

    /**
     * Stores both values exactly as given. Nothing checks that either is non-null or that the end
     * comes after the start.
     */
    public BookingDay(Long startDate, Long endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public Long getEndDate() {
        return endDate;
    }

    public Long getStartDate() {
        return startDate;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }
}
