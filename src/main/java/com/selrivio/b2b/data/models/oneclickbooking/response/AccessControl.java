/*
 * Access-control part of a booking response, holding a type string plus check-in and check-out
 * values that Gson fills from JSON.
 */
package com.selrivio.b2b.data.models.oneclickbooking.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class AccessControl {

    @Expose
    @SerializedName("accessControlType")
    private String accessControlType;

    /**
     * Check-in and check-out are typed as Object, so Gson's default handling stores whatever the
     * JSON holds: a number becomes a Double, a string a String, a nested object a map, and null or
     * a missing key leaves null; callers must check the runtime type before use.
     */
    @Expose
    @SerializedName("checkInDate")
    private Object checkInDate;

    @Expose
    @SerializedName("checkOutDate")
    private Object checkOutDate;

    public AccessControl() {
    }

    public String getAccessControlType() {
        return accessControlType;
    }

    public Object getCheckInDate() {
        return checkInDate;
    }

    public Object getCheckOutDate() {
        return checkOutDate;
    }

    public void setAccessControlType(final String accessControlType) {
        this.accessControlType = accessControlType;
    }

    public void setCheckInDate(final Object checkInDate) {
        this.checkInDate = checkInDate;
    }

    public void setCheckOutDate(final Object checkOutDate) {
        this.checkOutDate = checkOutDate;
    }

}
