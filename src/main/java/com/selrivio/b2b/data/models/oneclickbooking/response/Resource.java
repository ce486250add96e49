package com.selrivio.b2b.data.models.oneclickbooking.response;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.getuserbookings.response.MapCoordinates;

import o9.a_2;
import o9.c_2;

@Keep
public class Resource {

    @a_2
    @c_2("approachable")
    private Boolean approachable;

    @a_2
    @c_2("externalSyncEmail")
    private String externalSyncEmail;

    @a_2
    @c_2("floor")
    private Floor floor;

    @a_2
    @c_2("id")
    private String id;

    @a_2
    @c_2("mapCoordinates")
    private MapCoordinates mapCoordinates;

    @a_2
    @c_2("name")
    private String name;

    @a_2
    @c_2("phone")
    private String phone;

    @a_2
    @c_2("posterCode")
    private String posterCode;

    @a_2
    @c_2("subcategory")
    private Subcategory subcategory;

    @a_2
    @c_2("visible")
    private Boolean visible;

    public Resource() {
    }

    public Boolean getApproachable() {
        return approachable;
    }

    public String getExternalSyncEmail() {
        return externalSyncEmail;
    }

    public Floor getFloor() {
        return floor;
    }

    public String getId() {
        return id;
    }

    public MapCoordinates getMapCoordinates() {
        return mapCoordinates;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getPosterCode() {
        return posterCode;
    }

    public Subcategory getSubcategory() {
        return subcategory;
    }

    public Boolean getVisible() {
        return visible;
    }

    public void setApproachable(final Boolean approachable) {
        this.approachable = approachable;
    }

    public void setExternalSyncEmail(final String externalSyncEmail) {
        this.externalSyncEmail = externalSyncEmail;
    }

    public void setFloor(final Floor floor) {
        this.floor = floor;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setMapCoordinates(final MapCoordinates mapCoordinates) {
        this.mapCoordinates = mapCoordinates;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setPhone(final String phone) {
        this.phone = phone;
    }

    public void setPosterCode(final String posterCode) {
        this.posterCode = posterCode;
    }

    public void setSubcategory(final Subcategory subcategory) {
        this.subcategory = subcategory;
    }

    public void setVisible(final Boolean visible) {
        this.visible = visible;
    }

}
