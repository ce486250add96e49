package com.selrivio.b2b.data.models.oneclickbooking.request;

import androidx.annotation.Keep;

import o9.a_2;
import o9.c_2;

@Keep
public class Floor {

    @a_2
    @c_2("building")
    private Building building;

    @a_2
    @c_2("id")
    private String id;

    public Floor() {
    }

    public Building getBuilding() {
        return building;
    }

    public String getId() {
        return id;
    }

    public void setBuilding(final Building building) {
        this.building = building;
    }

    public void setId(final String id) {
        this.id = id;
    }

}
