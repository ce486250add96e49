/*
 * Links one booking id to an assigned user, given by id and email, that user's check-in info and a
 * Resource. BookingList holds a List of these, one entry per assignation.
 */
package com.selrivio.b2b.data.models.getsupervisedbookings.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class AssignationInfoList {
    @Expose
    @SerializedName("bookingId")
    private String bookingId;
    @Expose
    @SerializedName("resource")
    private Resource resource;
    @Expose
    @SerializedName("userCheckInInfo")
    private UserCheckInInfo userCheckInInfo;
    @Expose
    @SerializedName("userEmail")
    private String userEmail;
    @Expose
    @SerializedName("userId")
    private String userId;


    public String getBookingId() {
        return bookingId;
    }

    public Resource getResource() {
        return resource;
    }

    public UserCheckInInfo getUserCheckInInfo() {
        return userCheckInInfo;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public String getUserId() {
        return userId;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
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

    public void setUserId(String userId) {
        this.userId = userId;
    }


}
