package com.selrivio.b2b.data.models.deletevehiclebuilding;

import androidx.annotation.Keep;

import serialization.ExposeField;
import serialization.JsonFieldName;

@Keep
public class DeleteVehicleBuilding {

    @JsonFieldName("buildingId")
    @ExposeField
    private String buildingId;
    @JsonFieldName("licensePlate")
    @ExposeField
    private String licensePlate;

    public DeleteVehicleBuilding() {
    }

    public DeleteVehicleBuilding(String buildingId, String licensePlate) {
        this.buildingId = buildingId;
        this.licensePlate = licensePlate;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

}
