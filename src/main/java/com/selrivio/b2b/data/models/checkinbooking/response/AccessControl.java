/*
 * Holds the access-control part of a check-in booking reply, which Gson fills from the JSON keys
 * named in each @SerializedName. @Keep stops code shrinking from renaming the fields that Gson
 * fills by reflection. Instances can also be built through either constructor.
 */
package com.selrivio.b2b.data.models.checkinbooking.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class AccessControl {

    @Expose
    @SerializedName(value = "accessControlType")
    private String accessControlType;
    @Expose
    @SerializedName(value = "checkInDate")
    private String checkInDate;
    /**
     * Typed as Object, so with default Gson settings a JSON string arrives as String, a number as
     * Double, and null or a missing key leaves it null. Callers must check the runtime type before
     * use.
     */
    @Expose
    @SerializedName(value = "checkOutDate")
    private Object checkOutDate;

    public String getAccessControlType() {
        return accessControlType;
    }

    public String getCheckInDate() {
        return checkInDate;
    }

    public Object getCheckOutDate() {
        return checkOutDate;
    }

    public void setAccessControlType(String accessControlType) {
        this.accessControlType = accessControlType;
    }

    public void setCheckInDate(String checkInDate) {
        this.checkInDate = checkInDate;
    }

    public void setCheckOutDate(Object checkOutDate) {
        this.checkOutDate = checkOutDate;
    }

    public AccessControl(String accessControlType, String checkInDate, Object checkOutDate) {
        this.accessControlType = accessControlType;
        this.checkInDate = checkInDate;
        this.checkOutDate = checkOutDate;
    }

    public AccessControl() {
    }
}
