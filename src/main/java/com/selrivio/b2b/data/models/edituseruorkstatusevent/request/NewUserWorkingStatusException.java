/*
 * Describes one working-status exception as a start date, an end date and a WorkingStatus value;
 * the dates are plain strings, so their format is whatever the caller supplies, and nothing here
 * checks that the start comes before the end.
 */
package com.selrivio.b2b.data.models.edituseruorkstatusevent.request;

import androidx.annotation.Keep;

import o9.a_2;
import o9.c_2;

@Keep
public class NewUserWorkingStatusException {
    @a_2
    @c_2("startDate")
    private String startDate;
    @a_2
    @c_2("endDate")
    private String endDate;
    @a_2
    @c_2("workingStatus")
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
