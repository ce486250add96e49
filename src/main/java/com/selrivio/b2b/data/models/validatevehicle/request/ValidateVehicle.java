package com.selrivio.b2b.data.models.validatevehicle.request;

import androidx.annotation.Keep;

import json.ExposeField;
import json.JsonFieldName;

@Keep
public class ValidateVehicle {

    @ExposeField
    @JsonFieldName(value = "buildingId")
    private String buildingId = null;

    @ExposeField
    @JsonFieldName(value = "licensePlate")
    private String licensePlate = null;

    public String getBuildingId() {
        return buildingId;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

}
