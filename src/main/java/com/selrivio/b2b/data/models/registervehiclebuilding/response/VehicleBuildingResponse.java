/*
 * Wraps the "vehicleBuildings" array of a JSON reply as a list of the response VehicleBuilding
 * class from this same package. The list is null when the key is missing and empty when the array
 * is empty.
 */
package com.selrivio.b2b.data.models.registervehiclebuilding.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class VehicleBuildingResponse {

    @Expose
    @SerializedName("vehicleBuildings")
    private List<VehicleBuilding> vehicleBuildings = null;

    public VehicleBuildingResponse() {
    }

    public List<VehicleBuilding> getVehicleBuildings() {
        return vehicleBuildings;
    }

    public void setVehicleBuildings(List<VehicleBuilding> vehicleBuildings) {
        this.vehicleBuildings = vehicleBuildings;
    }

    /**
     * Stores the caller's list reference without copying it.
     */
    public VehicleBuildingResponse(List<VehicleBuilding> vehicleBuildings) {
        this.vehicleBuildings = vehicleBuildings;
    }
}
