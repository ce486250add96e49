/*
 * Holds one record of six nullable fields: an id, a parking slot id, a date value, a schedule
 * type, a user id and a recurrent id. Each is read and written through a plain getter and setter
 * with no validation. Each field carries the a_2 annotation and a c_2 key equal to its own name,
 * so renaming a field does not change that key. The no-argument constructor leaves every field
 * null, and the six-argument one fills all of them in its parameter order.
 */
package com.selrivio.b2b.data.models.cessionparkingslot.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Cession {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("parkingSlotId")
    private String parkingSlotId;
    /**
     * Boxed Long, so an absent date stays null, and unboxing it into a long would throw
     * NullPointerException.
     */
    @Expose
    @SerializedName("cessionDate")
    private Long cessionDate;
    @Expose
    @SerializedName("scheduleType")
    private String scheduleType;
    @Expose
    @SerializedName("userId")
    private String userId;
    @Expose
    @SerializedName("recurrentId")
    private String recurrentId;

    public Long getCessionDate() {
        return cessionDate;
    }

    public String getId() {
        return id;
    }

    public String getParkingSlotId() {
        return parkingSlotId;
    }

    public String getRecurrentId() {
        return recurrentId;
    }

    public String getScheduleType() {
        return scheduleType;
    }

    public String getUserId() {
        return userId;
    }

    public void setCessionDate(Long cessionDate) {
        this.cessionDate = cessionDate;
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

    public void setScheduleType(String scheduleType) {
        this.scheduleType = scheduleType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Cession() {
    }

    /**
     * Arguments are positional and mostly String, so swapping id, userId or recurrentId still
     * compiles.
     */
    public Cession(String id, String parkingSlotId, Long cessionDate, String scheduleType, String userId, String recurrentId) {
        this.id = id;
        this.parkingSlotId = parkingSlotId;
        this.cessionDate = cessionDate;
        this.scheduleType = scheduleType;
        this.userId = userId;
        this.recurrentId = recurrentId;
    }
}
