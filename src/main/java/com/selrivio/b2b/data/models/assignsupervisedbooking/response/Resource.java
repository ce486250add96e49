package com.selrivio.b2b.data.models.assignsupervisedbooking.response;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.getuserbookings.response.MapCoordinates;

import serialization.ExposeField;
import serialization.JsonFieldName;

@Keep
public class Resource {

    @JsonFieldName("approachable")
    @ExposeField
    private Boolean approachable;
    @JsonFieldName("externalSyncEmail")
    @ExposeField
    private String externalSyncEmail;
    @JsonFieldName("floor")
    @ExposeField
    private Floor floor;
    @JsonFieldName("id")
    @ExposeField
    private String id;
    @JsonFieldName("mapCoordinates")
    @ExposeField
    private MapCoordinates mapCoordinates;
    @JsonFieldName("name")
    @ExposeField
    private String name;
    @JsonFieldName("phone")
    @ExposeField
    private String phone;
    @JsonFieldName("posterCode")
    @ExposeField
    private String posterCode;
    @JsonFieldName("subcategory")
    @ExposeField
    private Subcategory subcategory;
    @JsonFieldName("visible")
    @ExposeField
    private Boolean visible;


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

    public void setApproachable(Boolean approachable) {
        this.approachable = approachable;
    }

    public void setExternalSyncEmail(String externalSyncEmail) {
        this.externalSyncEmail = externalSyncEmail;
    }

    public void setFloor(Floor floor) {
        this.floor = floor;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMapCoordinates(MapCoordinates mapCoordinates) {
        this.mapCoordinates = mapCoordinates;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPosterCode(String posterCode) {
        this.posterCode = posterCode;
    }

    public void setSubcategory(Subcategory subcategory) {
        this.subcategory = subcategory;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }
}
