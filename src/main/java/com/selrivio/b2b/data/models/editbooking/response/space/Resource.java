package com.selrivio.b2b.data.models.editbooking.response.space;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.getuserbookings.response.MapCoordinates;

import serialization.ExposeField;
import serialization.JsonFieldName;

@Keep
public class Resource {

    @JsonFieldName("id")
    @ExposeField
    private String id;

    @JsonFieldName("name")
    @ExposeField
    private String name;

    @JsonFieldName("posterCode")
    @ExposeField
    private String posterCode;

    @JsonFieldName("phone")
    @ExposeField
    private String phone;

    @JsonFieldName("mapCoordinates")
    @ExposeField
    private MapCoordinates mapCoordinates;

    @JsonFieldName("approachable")
    @ExposeField
    private Boolean approachable;

    @JsonFieldName("floor")
    @ExposeField
    private Floor floor;

    @JsonFieldName("subcategory")
    @ExposeField
    private Subcategory subcategory;

    @JsonFieldName("visible")
    @ExposeField
    private Boolean visible;

    @JsonFieldName("capacity")
    @ExposeField
    private Integer capacity;

    @JsonFieldName("externalSyncEmail")
    @ExposeField
    private String externalSyncEmail;

    public Resource() {
    }

    public Resource(String id, String name, String posterCode, String phone, MapCoordinates mapCoordinates, Boolean approachable, Floor floor, Subcategory subcategory, Boolean visible, Integer capacity) {
        this.id = id;
        this.name = name;
        this.posterCode = posterCode;
        this.phone = phone;
        this.mapCoordinates = mapCoordinates;
        this.approachable = approachable;
        this.floor = floor;
        this.subcategory = subcategory;
        this.visible = visible;
        this.capacity = capacity;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPosterCode() {
        return posterCode;
    }

    public void setPosterCode(String posterCode) {
        this.posterCode = posterCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public MapCoordinates getMapCoordinates() {
        return mapCoordinates;
    }

    public void setMapCoordinates(MapCoordinates mapCoordinates) {
        this.mapCoordinates = mapCoordinates;
    }

    public Boolean getApproachable() {
        return approachable;
    }

    public void setApproachable(Boolean approachable) {
        this.approachable = approachable;
    }

    public Floor getFloor() {
        return floor;
    }

    public void setFloor(Floor floor) {
        this.floor = floor;
    }

    public Subcategory getSubcategory() {
        return subcategory;
    }

    public void setSubcategory(Subcategory subcategory) {
        this.subcategory = subcategory;
    }

    public Boolean getVisible() {
        return visible;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }

    public Integer getCapacity() {
        return capacity;
    }

    public void setCapacity(Integer capacity) {
        this.capacity = capacity;
    }

    public String getExternalSyncEmail() {
        return externalSyncEmail;
    }

    public void setExternalSyncEmail(String externalSyncEmail) {
        this.externalSyncEmail = externalSyncEmail;
    }

}
