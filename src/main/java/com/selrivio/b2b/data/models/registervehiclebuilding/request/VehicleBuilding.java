package com.selrivio.b2b.data.models.registervehiclebuilding.request;

import androidx.annotation.Keep;

import java.util.List;

import serialization.ExposeField;
import serialization.JsonFieldName;

@Keep
public class VehicleBuilding {

    @ExposeField
    @JsonFieldName("buildingIds")
    private List<String> buildingIds = null;

    @ExposeField
    @JsonFieldName("licensePlate")
    private String licensePlate;

    public VehicleBuilding() {
    }

    public List<String> getBuildingIds() {
        return buildingIds;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public void setBuildingIds(List<String> buildingIds) {
        this.buildingIds = buildingIds;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public VehicleBuilding(List<String> buildingIds, String licensePlate) {
        this.buildingIds = buildingIds;
        this.licensePlate = licensePlate;
    }
}
