package com.selrivio.b2b.data.models.editparkingbooking.response;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.getresourceswithaccess.response.Subcategory;
import com.selrivio.b2b.data.models.getuserbookings.response.MapCoordinates;
import com.selrivio.b2b.data.models.userresources.response.Floor;

import serialization.ExposeField;
import serialization.JsonFieldName;

@Keep
public class Resource {

    @ExposeField
    @JsonFieldName("approachable")
    private Boolean approachable;

    @ExposeField
    @JsonFieldName("covered")
    private Boolean covered;

    @ExposeField
    @JsonFieldName("externalSyncEmail")
    private String externalSyncEmail;

    @ExposeField
    @JsonFieldName("floor")
    private Floor floor;

    @ExposeField
    @JsonFieldName("group")
    private Group group;

    @ExposeField
    @JsonFieldName("id")
    private String id;

    @ExposeField
    @JsonFieldName("mapCoordinates")
    private MapCoordinates mapCoordinates;

    @ExposeField
    @JsonFieldName("name")
    private String name;

    @ExposeField
    @JsonFieldName("parkingSlotSize")
    private String parkingSlotSize;

    @ExposeField
    @JsonFieldName("phone")
    private String phone;

    @ExposeField
    @JsonFieldName("posterCode")
    private String posterCode;

    @ExposeField
    @JsonFieldName("status")
    private String status;

    @ExposeField
    @JsonFieldName("subcategory")
    private Subcategory subcategory;

    @ExposeField
    @JsonFieldName("visible")
    private Boolean visible;

    public Boolean getApproachable() {
        return approachable;
    }

    public Boolean getCovered() {
        return covered;
    }

    public String getExternalSyncEmail() {
        return externalSyncEmail;
    }

    public Floor getFloor() {
        return floor;
    }

    public Group getGroup() {
        return group;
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

    public String getParkingSlotSize() {
        return parkingSlotSize;
    }

    public String getPhone() {
        return phone;
    }

    public String getPosterCode() {
        return posterCode;
    }

    public String getStatus() {
        return status;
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

    public void setCovered(Boolean covered) {
        this.covered = covered;
    }

    public void setExternalSyncEmail(String externalSyncEmail) {
        this.externalSyncEmail = externalSyncEmail;
    }

    public void setFloor(Floor floor) {
        this.floor = floor;
    }

    public void setGroup(Group group) {
        this.group = group;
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

    public void setParkingSlotSize(String parkingSlotSize) {
        this.parkingSlotSize = parkingSlotSize;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPosterCode(String posterCode) {
        this.posterCode = posterCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubcategory(Subcategory subcategory) {
        this.subcategory = subcategory;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }
}
