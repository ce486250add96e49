package com.selrivio.b2b.data.models.getuserbookings.response;

import androidx.annotation.Keep;

import java.util.List;

import o9.a_2;
import o9.c_2;

@Keep
public class UserBooking {

    @a_2
    @c_2("userIsInvited")
    private List<UserIsInvited> userIsInvited = null;

    @a_2
    @c_2("userIsOrganizer")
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

    public UserBooking() {
    }

    public UserBooking(List<UserIsInvited> userIsInvited, List<UserIsOrganizer> userIsOrganizer) {
        this.userIsInvited = userIsInvited;
        this.userIsOrganizer = userIsOrganizer;
    }
}
