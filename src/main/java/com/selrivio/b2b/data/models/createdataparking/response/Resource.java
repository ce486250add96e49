package com.selrivio.b2b.data.models.createdataparking.response;

import androidx.annotation.Keep;

import json.ExposeField;
import json.JsonFieldName;

@Keep
public class Resource {

    @ExposeField @JsonFieldName("covered") private Boolean covered;
    @ExposeField @JsonFieldName("floor") private Floor floor;
    @ExposeField @JsonFieldName("id") private String id;
    @ExposeField @JsonFieldName("name") private String name;
    @ExposeField @JsonFieldName("parkingSlotSize") private String parkingSlotSize;
    @ExposeField @JsonFieldName("posterCode") private String posterCode;
    @ExposeField @JsonFieldName("subcategory") private Subcategory subcategory;
    @ExposeField @JsonFieldName("visible") private Boolean visible;

    public Boolean getCovered() {
        return this.covered;
    }

    public Floor getFloor() {
        return this.floor;
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getParkingSlotSize() {
        return this.parkingSlotSize;
    }

    public String getPosterCode() {
        return this.posterCode;
    }

    public Subcategory getSubcategory() {
        return this.subcategory;
    }

    public Boolean getVisible() {
        return this.visible;
    }

    public void setCovered(Boolean param) {
        this.covered = param;
    }

    public void setFloor(Floor param) {
        this.floor = param;
    }

    public void setId(String param) {
        this.id = param;
    }

    public void setName(String param) {
        this.name = param;
    }

    public void setParkingSlotSize(String param) {
        this.parkingSlotSize = param;
    }

    public void setPosterCode(String param) {
        this.posterCode = param;
    }

    public void setSubcategory(Subcategory param) {
        this.subcategory = param;
    }

    public void setVisible(Boolean param) {
        this.visible = param;
    }
}
