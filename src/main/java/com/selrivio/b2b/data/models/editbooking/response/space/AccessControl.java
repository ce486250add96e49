package com.selrivio.b2b.data.models.editbooking.response.space;

import androidx.annotation.Keep;

import serialization.ExposeField;
import serialization.JsonFieldName;

@Keep
public class AccessControl {

    @JsonFieldName("accessControlType")
    @ExposeField
    private String accessControlType;

    @JsonFieldName("checkInDate")
    @ExposeField
    private Object checkInDate;

    @JsonFieldName("checkOutDate")
    @ExposeField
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
