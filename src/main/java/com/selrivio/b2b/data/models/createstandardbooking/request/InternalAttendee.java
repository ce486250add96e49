package com.selrivio.b2b.data.models.createstandardbooking.request;

import androidx.annotation.Keep;

import o9.a_2;
import o9.c_2;

@Keep
public class InternalAttendee {

    @a_2
    @c_2("type")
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

    @a_2
    @c_2("user")
    private User user;

    public InternalAttendee(User user){
        this.type = "REQUIRED";
        this.user = user;
    }

}
