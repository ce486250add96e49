/*
 * Holds one booking's id, status, organizer and resource, and adds two checks on the organizer.
 * One check asks whether the organizer is someone other than the user returned by
 * GlobalApplication.getUserInfo(), and the other asks whether the organizer's type equals a fixed
 * external value.
 */
package com.selrivio.b2b.data.models.getsupervisedbookingsbyidanddate.response;

import androidx.annotation.Keep;

import com.selrivio.b2b.application.GlobalApplication;
import com.selrivio.b2b.data.models.getuserbookings.response.Resource;
import com.selrivio.b2b.data.models.user.response.UserInfo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class AssignedResource {
    @Expose
    @SerializedName("bookingId")
    private String bookingId;

    @Expose
    @SerializedName("bookingStatus")
    private String bookingStatus;

    @Expose
    @SerializedName("organizer")
    private UserInfo organizer;

    @Expose
    @SerializedName("resource")
    private Resource resource;

    public String getBookingId() {
        return bookingId;
    }

    public String getBookingStatus() {
        return bookingStatus;
    }

    public UserInfo getOrganizer() {
        return organizer;
    }

    public Resource getResource() {
        return resource;
    }


    /**
     * Reads the current user on every call and compares ids with equals, so the organizer and its
     * id must be non-null; true means the two ids differ.
     */
    public boolean isAssigned(){
        UserInfo userInfo = GlobalApplication.getUserInfo();
        return !getOrganizer().getId().equals(userInfo.getId());
    }

    /**
     * This is an exact, case-sensitive match, and it needs a non-null organizer with a non-null
     * type.
     */
    public boolean isExternalOrganizer(){
        return getOrganizer().getType().equals("VELRAZO_EXTERNAL");
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public void setBookingStatus(String bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public void setOrganizer(UserInfo organizer) {
        this.organizer = organizer;
    }

    public void setResource(Resource resource) {
        this.resource = resource;
    }
}
