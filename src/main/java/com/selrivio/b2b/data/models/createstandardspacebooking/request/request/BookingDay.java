/*
 * Holds one start value and one end value for a booking request. A list of these goes into
 * StandarSpaceBooking's bookingDays.
 */
package com.selrivio.b2b.data.models.createstandardspacebooking.request.request;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class BookingDay {

    @SerializedName("startDate")
    @Expose
    private Long startDate;

    @SerializedName("endDate")
    @Expose
    private Long endDate;

    /**
     * Stores both values exactly as given. Nothing checks that either is non-null or that the end
     * comes after the start.
     */
    /** An empty day, filled through the setters (availability checks). */
    public BookingDay() {
    }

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
