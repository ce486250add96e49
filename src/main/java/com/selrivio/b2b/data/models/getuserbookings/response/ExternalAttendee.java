/*
 * An attendee from outside the organization: the e-mail it is invited by, its type, its answer
 * and the user record when the backend knows one.
 */
package com.selrivio.b2b.data.models.getuserbookings.response;

import androidx.annotation.Keep;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selrivio.b2b.data.models.getassistancesbooking.response.User;

@Keep
public class ExternalAttendee {
    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("user")
    private User user;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public ExternalAttendee() {
    }

    /** An external attendee is invited by e-mail. */
    public ExternalAttendee(String email) {
        this.email = email;
    }
}
