/*
 * Models the fixed parking slot assigned to a user, as decoded by Gson: the slot itself, its rule,
 * its check-in state, whether it can be ceded, and its assignment window. checkInStatus and
 * accessControlType arrive as plain strings, and the constants below are the values code compares
 * them against. The window is carried twice, as startAssignment/endAssignment strings and as
 * startTimeMs/endTimeMs boxed longs. Neither form is derived from the other here, so each holds
 * whatever the JSON supplied.
 */
package com.selrivio.b2b.data.models.getuserfixedparkingslot.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class FixedParkingSlot {

    /**
     * Known checkInStatus values. Compare by calling equals on the constant, because the field is
     * a String that may be null.
     */
    public static final String CHECKINSTATUS_CHECK_IN_DONE = "CHECK_IN_DONE";

    public static final String CHECKINSTATUS_CHECK_IN_PENDING = "CHECK_IN_PENDING";

    public static final String CHECKINSTATUS_CHECK_OUT_DONE = "CHECK_OUT_DONE";

    /**
     * Known accessControlType values. The field is not limited to them, so any other string passes
     * through unchanged.
     */
    public static final String ACCESSCONTROLTYPE_NONE = "NONE";

    public static final String ACCESSCONTROLTYPE_OPTIONAL = "OPTIONAL";

    @Expose
    @SerializedName("accessControlType")
    private String accessControlType;

    /**
     * Primitive, so a response without canBeCeded decodes as false.
     */
    @Expose
    @SerializedName("canBeCeded")
    private boolean canBeCeded;

    @Expose
    @SerializedName("checkInStatus")
    private String checkInStatus;

    @Expose
    @SerializedName("endAssignment")
    private String endAssignment;

    @Expose
    @SerializedName("endTimeMs")
    private Long endTimeMs;

    @Expose
    @SerializedName("parkingRule")
    private FixedParkingRule parkingRule;

    @Expose
    @SerializedName("parkingSlot")
    private ParkingSlot parkingSlot;

    @Expose
    @SerializedName("startAssignment")
    private String startAssignment;

    @Expose
    @SerializedName("startTimeMs")
    private Long startTimeMs;


    public String getAccessControlType() {
        return accessControlType;
    }

    public String getCheckInStatus() {
        return checkInStatus;
    }

    public String getEndAssignment() {
        return endAssignment;
    }

    public Long getEndTimeMs() {
        return endTimeMs;
    }

    public FixedParkingRule getParkingRule() {
        return parkingRule;
    }

    public ParkingSlot getParkingSlot() {
        return parkingSlot;
    }

    public String getStartAssignment() {
        return startAssignment;
    }

    public Long getStartTimeMs() {
        return startTimeMs;
    }

    public boolean isCanBeCeded() {
        return canBeCeded;
    }

    public void setAccessControlType(String accessControlType) {
        this.accessControlType = accessControlType;
    }

    public void setCanBeCeded(boolean canBeCeded) {
        this.canBeCeded = canBeCeded;
    }

    public void setCheckInStatus(String checkInStatus) {
        this.checkInStatus = checkInStatus;
    }

    public void setEndAssignment(String endAssignment) {
        this.endAssignment = endAssignment;
    }

    public void setEndTimeMs(Long endTimeMs) {
        this.endTimeMs = endTimeMs;
    }

    public void setParkingRule(FixedParkingRule parkingRule) {
        this.parkingRule = parkingRule;
    }

    public void setParkingSlot(ParkingSlot parkingSlot) {
        this.parkingSlot = parkingSlot;
    }

    public void setStartAssignment(String startAssignment) {
        this.startAssignment = startAssignment;
    }

    public void setStartTimeMs(Long startTimeMs) {
        this.startTimeMs = startTimeMs;
    }
}
