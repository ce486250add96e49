/*
 * Response model for a ceded parking slot, mapping JSON keys to slot and user identifiers, a
 * schedule type string, a numeric cession date and a cancellation flag; accessors store and return
 * values unchanged.
 */
package com.selrivio.b2b.data.models.cessionparkingslot.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class ParkingSlot {

    /**
     * Boxed Boolean: null when the key is missing, so unboxing it directly would throw.
     */
    @Expose
    @SerializedName("allowUserCancellation")
    private Boolean allowUserCancellation;

    /**
     * Held as a Long number, unlike the string dates of the workstation Cession model, and null
     * when absent.
     */
    @Expose
    @SerializedName("cessionDate")
    private Long cessionDate;

    @Expose
    @SerializedName("parkingSlotId")
    private String parkingSlotId;

    @Expose
    @SerializedName("scheduleType")
    private String scheduleType;

    @Expose
    @SerializedName("userId")
    private String userId;

    public Boolean getAllowUserCancellation() {
        return allowUserCancellation;
    }

    public Long getCessionDate() {
        return cessionDate;
    }

    public String getParkingSlotId() {
        return parkingSlotId;
    }

    public String getScheduleType() {
        return scheduleType;
    }

    public String getUserId() {
        return userId;
    }

    public void setAllowUserCancellation(Boolean allowUserCancellation) {
        this.allowUserCancellation = allowUserCancellation;
    }

    public void setCessionDate(Long cessionDate) {
        this.cessionDate = cessionDate;
    }

    public void setParkingSlotId(String parkingSlotId) {
        this.parkingSlotId = parkingSlotId;
    }

    public void setScheduleType(String scheduleType) {
        this.scheduleType = scheduleType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
