package com.selrivio.b2b.data.models.createstandardbooking.response;

import androidx.annotation.Keep;

import o9.a_2;
import o9.c_2;

@Keep
public class AccessControl {



    @a_2
    @c_2("accessControlType")
    private String accessControlType;



    @a_2
    @c_2("checkInDate")
    private Object checkInDate;



    @a_2
    @c_2("checkOutDate")
    private Object checkOutDate;



    public String getAccessControlType() {
        return accessControlType;
    }

    public Object getCheckInDate() {
        return checkInDate;
    }

    public Object getCheckOutDate() {
        return checkOutDate;
    }

    public void setAccessControlType(String accessControlType) {
        this.accessControlType = accessControlType;
    }

    public void setCheckInDate(Object checkInDate) {
        this.checkInDate = checkInDate;
    }

    public void setCheckOutDate(Object checkOutDate) {
        this.checkOutDate = checkOutDate;
    }

}
