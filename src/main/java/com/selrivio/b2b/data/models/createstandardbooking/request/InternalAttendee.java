package com.selrivio.b2b.data.models.createstandardbooking.request;

import com.selrivio.b2b.data.models.getassistancesbooking.response.User;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class InternalAttendee {

    @Expose
    @SerializedName("type")
    private String type;

    public String getType() {
        return type;
    }

    public User getUser() {
        return user;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser(User user) {
        this.user = user;
    }

    @Expose
    @SerializedName("user")
    private User user;

    public InternalAttendee(User user){
        this.type = "REQUIRED";
        this.user = user;
    }


    /**
     * The attendee's answer, as the Microsoft attendees status reply returns it for each internal
     * attendee; it is not sent when a booking is created.
     */
    @Expose
    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }

    /** An internal attendee given only by the user id. */
    public InternalAttendee(String userId) {
        this.user = new User();
        this.user.setId(userId);
    }

    /** Names the attendee by the user id only, as the booking edit request sends it. */
    public void setUserId(String userId) {
        this.user = new User();
        this.user.setId(userId);
    }

    /**
     * Id of this attendance and of the booking it belongs to, as the booking detail reply returns
     * them for each internal attendee.
     */
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("bookingId")
    private String bookingId;

    public String getId() {
        return id;
    }

    public String getBookingId() {
        return bookingId;
    }
}
