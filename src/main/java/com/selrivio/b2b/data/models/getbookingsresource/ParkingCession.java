/*
 * One cession of a fixed parking slot, from startDate to endDate in milliseconds.
 */
package com.selrivio.b2b.data.models.getbookingsresource;

import androidx.annotation.Keep;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Carries the same two dates as CessionDay plus an id that CessionDay lacks.
 */
@Keep
public class ParkingCession {
    @Expose
    @SerializedName("id")
    private String id;

    /**
     * Boxed Long, so it is null when absent; unboxing it into a long without a check throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("startDate")
    private Long startDate;

    /**
     * Same as startDate: boxed and nullable, in milliseconds.
     */
    @Expose
    @SerializedName("endDate")
    private Long endDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Long getStartDate() {
        return startDate;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public Long getEndDate() {
        return endDate;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }
}
