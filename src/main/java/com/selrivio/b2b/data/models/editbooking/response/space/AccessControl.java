/*
 * Holds the access-control part of an edited space booking response: a type string plus check-in
 * and check-out values that Gson reads from JSON.
 */
package com.selrivio.b2b.data.models.editbooking.response.space;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class AccessControl {

    @SerializedName("accessControlType")
    @Expose
    private String accessControlType;

    /**
     * Typed as Object, so Gson picks the Java type from the JSON itself: a number comes back as
     * Double, a string as String, an object as a map, and null stays null. Callers must check the
     * type before casting.
     */
    @SerializedName("checkInDate")
    @Expose
    private Object checkInDate;

    @SerializedName("checkOutDate")
    @Expose
    private Object checkOutDate;

    public AccessControl() {
    }

    public AccessControl(String accessControlType, Object checkInDate, Object checkOutDate) {
        this.accessControlType = accessControlType;
        this.checkInDate = checkInDate;
        this.checkOutDate = checkOutDate;
    }

    public String getAccessControlType() {
        return accessControlType;
    }

    public void setAccessControlType(String accessControlType) {
        this.accessControlType = accessControlType;
    }

    public Object getCheckInDate() {
        return checkInDate;
    }

    public void setCheckInDate(Object checkInDate) {
        this.checkInDate = checkInDate;
    }

    public Object getCheckOutDate() {
        return checkOutDate;
    }

    public void setCheckOutDate(Object checkOutDate) {
        this.checkOutDate = checkOutDate;
    }

}
