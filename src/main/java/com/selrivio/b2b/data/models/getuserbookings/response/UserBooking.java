/*
 * Top-level body of the user-bookings response, holding two lists that Gson reads from the keys
 * "userIsInvited" and "userIsOrganizer". Either list is null, not empty, when its key is absent,
 * so callers must check before iterating.
 */
package com.selrivio.b2b.data.models.getuserbookings.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class UserBooking {

    @Expose
    @SerializedName("userIsInvited")
    private List<UserIsInvited> userIsInvited = null;

    @Expose
    @SerializedName("userIsOrganizer")
    private List<UserIsOrganizer> userIsOrganizer = null;

    public List<UserIsInvited> getUserIsInvited() {
        return userIsInvited;
    }

    public List<UserIsOrganizer> getUserIsOrganizer() {
        return userIsOrganizer;
    }

    public void setUserIsInvited(List<UserIsInvited> userIsInvited) {
        this.userIsInvited = userIsInvited;
    }

    public void setUserIsOrganizer(List<UserIsOrganizer> userIsOrganizer) {
        this.userIsOrganizer = userIsOrganizer;
    }

    /**
     * No-argument constructor that Gson can use; both lists stay null until set.
     */
    public UserBooking() {
    }

    /**
     * Stores the given lists as passed, and null arguments are kept as null.
     */
    public UserBooking(List<UserIsInvited> userIsInvited, List<UserIsOrganizer> userIsOrganizer) {
        this.userIsInvited = userIsInvited;
        this.userIsOrganizer = userIsOrganizer;
    }
}
