/*
 * Holds one pairing of a user email with a resource id as two plain strings; both start null and
 * change only through the setters, which store the given value without any check.
 */
package com.selrivio.b2b.data.models.editsupervisedbooking.request;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class AssignationInfoList {
    @Expose
    @SerializedName("userEmail")
    private String userEmail;
    @Expose
    @SerializedName("resourceId")
    private String resourceId;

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
