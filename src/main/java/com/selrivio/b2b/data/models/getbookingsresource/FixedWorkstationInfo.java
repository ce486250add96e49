/*
 * Pairs a Workstation with a time window given as boxed Integer start and end values, an allDay
 * flag, a checkoutDone flag and a list of CessionWorkstation entries. All values are set
 * independently: nothing checks that the start precedes the end or that allDay agrees with the
 * times.
 */
package com.selrivio.b2b.data.models.getbookingsresource;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.getuserfixedworkstationcessions.response.CessionWorkstation;
import com.selrivio.b2b.data.models.getuserfixedworkstationslot.response.Workstation;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class FixedWorkstationInfo {

    /**
     * Boxed, so either time may be null, and unboxing one without a check throws
     * NullPointerException. Integer caps a millisecond value at 2,147,483,647, about 24.8 days.
     */
    @Expose
    @SerializedName("startTimeMs")
    private Integer startTimeMs;
    @Expose
    @SerializedName("endTimeMs")
    private Integer endTimeMs;
    /**
     * A primitive that reads false when never set, stored independently of the start and end
     * times.
     */
    @Expose
    @SerializedName("allDay")
    private boolean allDay;
    @Expose
    @SerializedName("checkoutDone")
    private boolean checkoutDone;
    @Expose
    @SerializedName("workstation")
    private Workstation workstation;
    /**
     * Starts null rather than empty, and the setter keeps the given list reference without copying
     * it.
     */
    @Expose
    @SerializedName("cessions")
    private List<CessionWorkstation> cessions = null;

    public List<CessionWorkstation> getCessions() {
        return cessions;
    }

    public Integer getEndTimeMs() {
        return endTimeMs;
    }

    public Integer getStartTimeMs() {
        return startTimeMs;
    }

    public Workstation getWorkstation() {
        return workstation;
    }

    public boolean isAllDay() {
        return allDay;
    }

    public boolean isCheckoutDone() {
        return checkoutDone;
    }

    public void setAllDay(boolean allDay) {
        this.allDay = allDay;
    }

    public void setCessions(List<CessionWorkstation> cessions) {
        this.cessions = cessions;
    }

    public void setCheckoutDone(boolean checkoutDone) {
        this.checkoutDone = checkoutDone;
    }

    public void setEndTimeMs(Integer endTimeMs) {
        this.endTimeMs = endTimeMs;
    }

    public void setStartTimeMs(Integer startTimeMs) {
        this.startTimeMs = startTimeMs;
    }

    public void setWorkstation(Workstation workstation) {
        this.workstation = workstation;
    }

}
