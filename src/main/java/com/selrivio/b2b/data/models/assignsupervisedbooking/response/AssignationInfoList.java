/*
 * Gson response model for one assignment inside a BookingList entry: the assigned Resource, the
 * user's check-in state and the user's email.
 */
package com.selrivio.b2b.data.models.assignsupervisedbooking.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class AssignationInfoList {

    @SerializedName("resource")
    @Expose
    private Resource resource;
    /**
     * This stays null when the response has no "userCheckInInfo" member, so it needs a null check
     * before its flags are read.
     */
    @SerializedName("userCheckInInfo")
    @Expose
    private UserCheckInInfo userCheckInInfo;
    @SerializedName("userEmail")
    @Expose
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
