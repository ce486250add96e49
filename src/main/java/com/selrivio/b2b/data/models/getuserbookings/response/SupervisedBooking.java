package com.selrivio.b2b.data.models.getuserbookings.response;

import androidx.annotation.Keep;

import o9.a_2;
import o9.c_2;

@Keep
public class SupervisedBooking {

    @a_2
    @c_2("id")
    private String id;

    @a_2
    @c_2("supervisor")
    private Supervisor supervisor;

    @a_2
    @c_2("title")
    private String title;

    public String getId() {
        return id;
    }

    public Supervisor getSupervisor() {
        return supervisor;
    }

    public String getTitle() {
        return title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSupervisor(Supervisor supervisor) {
        this.supervisor = supervisor;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
