/*
 * Holds one building entry of a vehicle as parsed by Gson: a building id, a licence plate and a
 * status enum. Gson sets vehicleStatus straight into the field by constant name; the String setter
 * is a separate path for code that has raw text.
 */
package com.selrivio.b2b.data.models.getvehicleuser.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class UserVehicleBuilding {

    @Expose
    @SerializedName("buildingId")
    private String buildingId;

    @Expose
    @SerializedName("licensePlate")
    private String licensePlate;

    @Expose
    @SerializedName("vehicleStatus")
    private VehicleStatus vehicleStatus;

    public String getBuildingId() {
        return buildingId;
    }

    public String getLicensePlate() {
        return licensePlate;
    }


    public VehicleStatus getVehicleStatus() {
        return vehicleStatus;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    /**
     * Matches case-insensitively, so "locked" and "Locked" both give LOCKED. Any other text leaves
     * the previous status unchanged, and a null argument throws NullPointerException from
     * toUpperCase.
     */
    public void setVehicleStatus(String vehicleStatus) {
        switch (vehicleStatus.toUpperCase()) {
            case "VALIDATED":
                this.vehicleStatus = UserVehicleBuilding.VehicleStatus.VALIDATED;
                break;
            case "LOCKED":
                this.vehicleStatus = UserVehicleBuilding.VehicleStatus.LOCKED;
                break;
            case "PENDING_VALIDATION":
                this.vehicleStatus = UserVehicleBuilding.VehicleStatus.PENDING_VALIDATION;
                break;
        }
    }

    public enum VehicleStatus {
        VALIDATED,
        PENDING_VALIDATION,
        LOCKED;
    }
}
