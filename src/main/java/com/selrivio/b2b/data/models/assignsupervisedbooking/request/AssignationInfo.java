package com.selrivio.b2b.data.models.assignsupervisedbooking.request;

import androidx.annotation.Keep;

import serialization.ExposeField;
import serialization.JsonFieldName;

@Keep

public class AssignationInfo {

    @JsonFieldName("resourceId")
    @ExposeField
    private String resourceId;
    @JsonFieldName("userEmail")
    @ExposeField
    private String userEmail;

    public AssignationInfo(String resourceId, String userEmail) {
        this.resourceId = resourceId;
        this.userEmail = userEmail;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }
}
