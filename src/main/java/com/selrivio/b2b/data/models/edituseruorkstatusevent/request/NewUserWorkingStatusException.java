/*
 * Describes one working-status exception as a start date, an end date and a WorkingStatus value;
 * the dates are plain strings, so their format is whatever the caller supplies, and nothing here
 * checks that the start comes before the end.
 */
package com.selrivio.b2b.data.models.edituseruorkstatusevent.request;

import com.selrivio.b2b.data.models.getuserjobstatusevent.response.WorkingStatus;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class NewUserWorkingStatusException {
    @Expose
    @SerializedName("startDate")
    private String startDate;
    @Expose
    @SerializedName("endDate")
    private String endDate;
    @Expose
    @SerializedName("workingStatus")
    private WorkingStatus workingStatus;

    public String getEndDate() {
        return endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public WorkingStatus getWorkingStatus() {
        return workingStatus;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setWorkingStatus(WorkingStatus workingStatus) {
        this.workingStatus = workingStatus;
    }
}
