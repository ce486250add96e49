/*
 * The user's vehicles, the reply of getVehicles; cached under USERVEHICLES.
 */
package com.selrivio.b2b.data.models.getvehicleuser.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class ListVehicles {
    /**
     * Each element is a Vehicle; null when the key is missing.
     */
    @Expose
    @SerializedName("vehicles")
    private List<Vehicle> vehicles;

    public List<Vehicle> getVehicles() {
        return vehicles;
    }

    /**
     * Replaces the list reference without copying, so later edits to the given list show in this
     * object.
     */
    public void setVehicles(List<Vehicle> vehicles) {
        this.vehicles = vehicles;
    }
}
