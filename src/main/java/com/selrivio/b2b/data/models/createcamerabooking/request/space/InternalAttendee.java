/*
 * Pairs an attendee type string with a User from the assistances booking models, for the internal
 * attendee list of a camera space booking request.
 */
package com.selrivio.b2b.data.models.createcamerabooking.request.space;

import com.selrivio.b2b.data.models.getassistancesbooking.response.User;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class InternalAttendee {
    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("user")
    private User user;

    /**
     * Empty constructor for Gson and for building through setters; type and user stay null until
     * set, and Gson then omits them by default.
     */
    public InternalAttendee() {
    }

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

    public InternalAttendee(String type, User user) {
        this.type = type;
        this.user = user;
    }
}
