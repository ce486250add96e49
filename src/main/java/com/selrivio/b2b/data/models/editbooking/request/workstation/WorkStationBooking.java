/*
 * Carries only a start and end value for editing a workstation booking, which Gson writes under
 * the keys startDate and endDate.
 */
package com.selrivio.b2b.data.models.editbooking.request.workstation;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class WorkStationBooking {

    /**
     * Boxed Long, so a null start or end is dropped from default Gson output rather than sent as
     * 0.
     */
    @SerializedName("startDate")
    @Expose
    private Long startDate;

    @SerializedName("endDate")
    @Expose
    private Long endDate;

    public WorkStationBooking() {
    }

    public WorkStationBooking(Long startDate, Long endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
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
