/*
 * The user's answer to a booking invitation: its id and status.
 */
package com.selrivio.b2b.data.models.getuserbookings.response;

import androidx.annotation.Keep;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class InvitationInfo {
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("status")
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Has no getter or setter; only the five-argument constructor or parsing sets it.
     */
    @Expose
    @SerializedName("type")
    private String type;

    /**
     * Like type, reachable only through the constructor or parsing.
     */
    @Expose
    @SerializedName("bookingId")
    private String bookingId;

    /**
     * Uses the same User type that ExternalAttendee imports, named here by its full path.
     */
    @Expose
    @SerializedName("user")
    private com.selrivio.b2b.data.models.getassistancesbooking.response.User user;

    /**
     * No-argument constructor for parsing; leaves all five fields null.
     */
    public InvitationInfo() {
    }

    /** Built from the current user's attendance in the booking detail reply. */
    public InvitationInfo(String id, String type, String status, String bookingId, com.selrivio.b2b.data.models.getassistancesbooking.response.User user) {
        // Arguments come as id, type, status, bookingId, user, not in field order; swapping type
        // and status still compiles since both are strings.
        this.id = id;
        this.type = type;
        this.status = status;
        this.bookingId = bookingId;
        this.user = user;
    }
}
