/*
 * One row of a vehicle-building reply: a single building id, a license plate and a status, filled
 * by Gson from JSON. It shares its simple name with the request class in the sibling request
 * package, so each file's imports decide which of the two it uses.
 */
package com.selrivio.b2b.data.models.registervehiclebuilding.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class VehicleBuilding {

    @Expose
    @SerializedName("buildingId")
    private String buildingId;

    @Expose
    @SerializedName("licensePlate")
    private String licensePlate;

    /**
     * The JSON key is "vehicleStatus" while the field and its accessors say status; renaming the
     * field leaves the mapping intact, but changing the annotation value stops the status from
     * being read.
     */
    @Expose
    @SerializedName("vehicleStatus")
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

    /**
     * Takes building id, plate and status in that order; all three are Strings, so a wrong order
     * still compiles.
     */
    public VehicleBuilding(String buildingId, String licensePlate, String status) {
        this.buildingId = buildingId;
        this.licensePlate = licensePlate;
        this.status = status;
    }
}
