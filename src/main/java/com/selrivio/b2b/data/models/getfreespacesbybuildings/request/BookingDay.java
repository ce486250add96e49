/*
 * Gson request model holding a start value and an end value for one day, sent as startDate and
 * endDate; fill it with the plain setters or with chained with-calls.
 */
package com.selrivio.b2b.data.models.getfreespacesbybuildings.request;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class BookingDay {

    /**
     * Boxed Long, so an unset bound stays null, and by default Gson leaves a null field out of the
     * JSON.
     */
    @Expose
    @SerializedName("endDate")
    private Long endDate;
    @Expose
    @SerializedName("startDate")
    private Long startDate;

    /**
     * @return
     * The endDate
     */
    public Long getEndDate() {
        return endDate;
    }

    /**
     * @param endDate
     * The endDate
     */
    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    /**
     * @return
     * The startDate
     */
    public Long getStartDate() {
        return startDate;
    }

    /**
     * @param startDate
     * The startDate
     */
    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public BookingDay withEndDate(Long endDate) {
        this.endDate = endDate;
        return this;
    }

    public BookingDay withStartDate(Long startDate) {
        this.startDate = startDate;
        return this;
    }

}
