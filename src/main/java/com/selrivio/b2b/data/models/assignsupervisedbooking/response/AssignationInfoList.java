package com.selrivio.b2b.data.models.assignsupervisedbooking.response;

import androidx.annotation.Keep;

import serialization.ExposeField;
import serialization.JsonFieldName;

@Keep
public class AssignationInfoList {

    @JsonFieldName("resource")
    @ExposeField
    private Resource resource;
    @JsonFieldName("userCheckInInfo")
    @ExposeField
    private UserCheckInInfo userCheckInInfo;
    @JsonFieldName("userEmail")
    @ExposeField
    private String userEmail;

    public Resource getResource() {
        return resource;
    }

    public UserCheckInInfo getUserCheckInInfo() {
        return userCheckInInfo;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setResource(Resource resource) {
        this.resource = resource;
    }

    public void setUserCheckInInfo(UserCheckInInfo userCheckInInfo) {
        this.userCheckInInfo = userCheckInInfo;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }
}
