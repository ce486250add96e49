/*
 * Holds one workstation cession as Gson maps it from the JSON keys named in @SerializedName, and
 * exposes it to booking code through the BookingSlot interface. Every field is boxed or a String,
 * so a key missing from the payload leaves null rather than a primitive default. @Keep keeps the
 * class and its members through code shrinking, so the reflection-based mapping can still find
 * them.
 */
package com.selrivio.b2b.data.models.getuserfixedworkstationcessions.response;

import androidx.annotation.Keep;

import app.booking.BookingSlot;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class CessionWorkstation implements BookingSlot {
    /**
     * Identifier of the cession itself, separate from workstationId, which names the seat being
     * ceded.
     */
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("workstationId")
    private String workstationId;
    /**
     * Start and end are boxed Longs, so a payload without these keys leaves them null, and a
     * caller that unboxes them must check first.
     */
    @Expose
    @SerializedName("startDate")
    private Long startDate;
    @Expose
    @SerializedName("endDate")
    private Long endDate;
    @Expose
    @SerializedName("userId")
    private String userId;
    @Expose
    @SerializedName("allowUserCancellation")
    private Boolean allowUserCancellation;
    /**
     * Returned through BookingSlot.getRecurrentId; null when the payload has no recurrentId key.
     */
    @Expose
    @SerializedName("recurrentId")
    private String recurrentId;
    @Expose
    @SerializedName("createdDate")
    private Long createdDate;
    @Expose
    @SerializedName("stretchType")
    private String stretchType;

    /**
     * Named values for stretchType; the field itself is a plain String, so any other value from
     * the server is kept as it is.
     */
    public static final String STRETCH_TYPE_ALL_DAY_STRETCH = "ALL_DAY_STRETCH";
    public static final String STRETCH_TYPE_FIRST_STRETCH = "FIRST_STRETCH";
    public static final String STRETCH_TYPE_LAST_STRETCH = "LAST_STRETCH";

    @Override
    public Boolean getAllowUserCancellation() {
        return allowUserCancellation;
    }

    public Long getCreatedDate() {
        return this.createdDate;
    }

    @Override
    public Long getEndDate() {
        return endDate;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getRecurrentId() {
        return recurrentId;
    }

    @Override
    public Long getStartDate() {
        return startDate;
    }

    public String getStretchType() {
        return stretchType;
    }

    public String getUserId() {
        return userId;
    }

    public String getWorkstationId() {
        return workstationId;
    }

    public void setAllowUserCancellation(Boolean allowUserCancellation) {
        this.allowUserCancellation = allowUserCancellation;
    }

    public void setCreatedDate(Long createdDate) {
        this.createdDate = createdDate;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRecurrentId(String recurrentId) {
        this.recurrentId = recurrentId;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public void setStretchType(String stretchType) {
        this.stretchType = stretchType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWorkstationId(String workstationId) {
        this.workstationId = workstationId;
    }
}
