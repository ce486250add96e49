/*
 * Links one booking id to an assigned user, given by id and email, that user's check-in info and a
 * Resource. BookingList holds a List of these, one entry per assignation.
 */
package com.selrivio.b2b.data.models.getsupervisedbookings.response;

import androidx.annotation.Keep;

import o9.a_2;
import o9.c_2;

@Keep
public class AssignationInfoList {
    @a_2
    @c_2("bookingId")
    private String bookingId;
    @a_2
    @c_2("resource")
    private Resource resource;
    @a_2
    @c_2("userCheckInInfo")
    private UserCheckInInfo userCheckInInfo;
    @a_2
    @c_2("userEmail")
    private String userEmail;
    @a_2
    @c_2("userId")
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
