/*
 * Pairs a ParkingSlot with a time window given as boxed Integer start and end values, two boolean
 * flags and a list of ParkingCession entries. Each value is set on its own, and nothing checks
 * that the start precedes the end.
 */
package com.selrivio.b2b.data.models.getbookingsresource;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.getuserfixedparkingslot.response.ParkingSlot;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class FixedParkingInfo {

    /**
     * Integer rather than int, so null marks a missing time, and unboxing it without a check
     * throws NullPointerException. The largest value is 2,147,483,647, which as milliseconds is
     * about 24.8 days.
     */
    @Expose
    @SerializedName("startTimeMs")
    private Integer startTimeMs;
    @Expose
    @SerializedName("endTimeMs")
    private Integer endTimeMs;
    @Expose
    @SerializedName("allDay")
    private boolean allDay;
    /**
     * A primitive boolean, so it reads false until set.
     */
    @Expose
    @SerializedName("checkoutDone")
    private boolean checkoutDone;
    @Expose
    @SerializedName("parking")
    private ParkingSlot parking;
    /**
     * Has no explicit initialiser, unlike FixedWorkstationInfo, but as an object field it still
     * starts null; the setter stores the caller's list reference directly.
     */
    @Expose
    @SerializedName("cessions")
    private List<ParkingCession> cessions;

    public List<ParkingCession> getCessions() {
        return cessions;
    }

    public Integer getEndTimeMs() {
        return endTimeMs;
    }

    public ParkingSlot getParking() {
        return parking;
    }

    public Integer getStartTimeMs() {
        return startTimeMs;
    }

    public boolean isCheckoutDone() {
        return checkoutDone;
    }

    public void setCessions(List<ParkingCession> cessions) {
        this.cessions = cessions;
    }

    public void setCheckoutDone(boolean checkoutDone) {
        this.checkoutDone = checkoutDone;
    }

    public void setEndTimeMs(Integer endTimeMs) {
        this.endTimeMs = endTimeMs;
    }

    public void setParking(ParkingSlot parking) {
        this.parking = parking;
    }

    public void setStartTimeMs(Integer startTimeMs) {
        this.startTimeMs = startTimeMs;
    }

}
