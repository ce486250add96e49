/*
 * Carries one booking day's start and end values as the JSON fields startDate and endDate, which
 * are read and written through plain getters and setters.
 */
package com.selrivio.b2b.data.models.createsupervisedbooking.request;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class BookingDay {

    /**
     * A boxed Integer, so an absent or JSON null value stays null instead of zero, and unboxing it
     * unchecked would throw.
     */
    @SerializedName("startDate")
    @Expose
    private Integer startDate;
    @SerializedName("endDate")
    @Expose
    private Integer endDate;

    public Integer getEndDate() {
        return endDate;
    }

    public Integer getStartDate() {
        return startDate;
    }

    public void setEndDate(Integer endDate) {
        this.endDate = endDate;
    }

    public void setStartDate(Integer startDate) {
        this.startDate = startDate;
    }
}
