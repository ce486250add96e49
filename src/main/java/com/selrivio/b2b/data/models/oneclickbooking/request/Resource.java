package com.selrivio.b2b.data.models.oneclickbooking.request;

import androidx.annotation.Keep;

import o9.a_2;
import o9.c_2;

@Keep
public class Resource {

    @a_2
    @c_2("floor")
    private Floor floor;

    @a_2
    @c_2("subcategory")
    private Subcategory subcategory;

    public Resource() {
    }

    public Floor getFloor() {
        return floor;
    }

    public Subcategory getSubcategory() {
        return subcategory;
    }

    public void setFloor(final Floor floor) {
        this.floor = floor;
    }

    public void setSubcategory(final Subcategory subcategory) {
        this.subcategory = subcategory;
    }

}
