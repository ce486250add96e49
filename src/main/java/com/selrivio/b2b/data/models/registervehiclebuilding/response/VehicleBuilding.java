package com.selrivio.b2b.data.models.registervehiclebuilding.response;

import androidx.annotation.Keep;

import serialization.ExposeField;
import serialization.JsonFieldName;

@Keep
public class VehicleBuilding {

    @ExposeField
    @JsonFieldName("buildingId")
    private String buildingId;

    @ExposeField
    @JsonFieldName("licensePlate")
    private String licensePlate;

    @ExposeField
    @JsonFieldName("vehicleStatus")
    private String status;

    public VehicleBuilding() {
    }

    public String getBuildingId() {
        return buildingId;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public String getStatus() {
        return status;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public VehicleBuilding(String buildingId, String licensePlate, String status) {
        this.buildingId = buildingId;
        this.licensePlate = licensePlate;
        this.status = status;
    }
}
