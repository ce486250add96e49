/*
 * A Gson request body that carries a building id and a license plate. Both fields stay null until
 * their setters are called.
 */
package com.selrivio.b2b.data.models.validatevehicle.request;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class ValidateVehicle {

    @Expose
    @SerializedName(value = "buildingId")
    private String buildingId = null;

    @Expose
    @SerializedName(value = "licensePlate")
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
