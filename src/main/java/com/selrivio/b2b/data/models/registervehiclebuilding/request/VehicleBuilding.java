/*
 * Request body pairing one license plate with a list of building ids, written by Gson as
 * "buildingIds" and "licensePlate".
 */
package com.selrivio.b2b.data.models.registervehiclebuilding.request;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class VehicleBuilding {

    /**
     * The explicit null matches the field's default value; if no list is set, Gson with its
     * default settings leaves the key out of the JSON.
     */
    @Expose
    @SerializedName("buildingIds")
    private List<String> buildingIds = null;

    @Expose
    @SerializedName("licensePlate")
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

    /**
     * Takes the list first and the plate second, and keeps the caller's list reference as it is,
     * so later changes to that list show up in the body.
     */
    public VehicleBuilding(List<String> buildingIds, String licensePlate) {
        this.buildingIds = buildingIds;
        this.licensePlate = licensePlate;
    }
}
