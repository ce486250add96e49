/*
 * Carries the two values Gson writes to or reads from a JSON object with the keys buildingId and
 * licensePlate; @Keep stops code shrinking from stripping or renaming the fields that Gson reaches
 * by reflection.
 */
package com.selrivio.b2b.data.models.deletevehiclebuilding;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class DeleteVehicleBuilding {

    @SerializedName("buildingId")
    @Expose
    private String buildingId;
    @SerializedName("licensePlate")
    @Expose
    private String licensePlate;

    /**
     * Gson calls this no-arg constructor when reading, so any key missing from the JSON leaves its
     * field null.
     */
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
