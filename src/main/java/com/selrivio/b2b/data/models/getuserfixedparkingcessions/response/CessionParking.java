/*
 * Holds one parking cession record decoded by Gson from JSON and exposes it through the
 * BookingSlot interface, so code that lists booking slots can treat a cession like any other slot.
 * Gson fills the fields by reflection from the matching serialized names, and the setters let code
 * build or change an instance by hand. Every field is a boxed type, so a key missing from the JSON
 * leaves that field null rather than false or zero.
 */
package com.selrivio.b2b.data.models.getuserfixedparkingcessions.response;

import androidx.annotation.Keep;

import app.booking.BookingSlot;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class CessionParking implements BookingSlot {

    @Expose
    @SerializedName("allowUserCancellation")
    private Boolean allowUserCancellation;

    @Expose
    @SerializedName("endDate")
    private Long endDate;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("parkingSlotId")
    private String parkingSlotId;

    @Expose
    @SerializedName("recurrentId")
    private String recurrentId;

    @Expose
    @SerializedName("startDate")
    private Long startDate;

    @Expose
    @SerializedName("userId")
    private String userId;


    @Override
    public Boolean getAllowUserCancellation() {
        return allowUserCancellation;
    }

    @Override
    public Long getEndDate() {
        return endDate;
    }

    @Override
    public String getId() {
        return id;
    }

    public String getParkingSlotId() {
        return parkingSlotId;
    }

    @Override
    public String getRecurrentId() {
        return recurrentId;
    }

    @Override
    public Long getStartDate() {
        return startDate;
    }

    public String getUserId() {
        return userId;
    }

    public void setAllowUserCancellation(Boolean allowUserCancellation) {
        this.allowUserCancellation = allowUserCancellation;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setParkingSlotId(String parkingSlotId) {
        this.parkingSlotId = parkingSlotId;
    }

    public void setRecurrentId(String recurrentId) {
        this.recurrentId = recurrentId;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
