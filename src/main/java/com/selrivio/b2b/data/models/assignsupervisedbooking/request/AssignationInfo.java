/*
 * Gson model pairing a resource id with a user's email, written as "resourceId" and "userEmail";
 * AssignationInfoWrapper carries a list of these.
 */
package com.selrivio.b2b.data.models.assignsupervisedbooking.request;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep

public class AssignationInfo {

    @SerializedName("resourceId")
    @Expose
    private String resourceId;
    @SerializedName("userEmail")
    @Expose
    private String userEmail;

    /**
     * Sets both fields in one step. Either may be null, and Gson leaves null fields out of its
     * output by default.
     */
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
