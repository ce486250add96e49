/*
 * Body of registerVehicle: the new vehicle and the buildings where it parks.
 */
package com.selrivio.b2b.data.models.registervehicle.request;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Shares its six keys with EditVehicleRequest; only setters exist, so unset fields stay null in
 * the body.
 */
@Keep
public class RegisterVehicleRequest {
    @Expose
    @SerializedName("brand")
    private String brand;

    @Expose
    @SerializedName("color")
    private String color;

    /**
     * Sent as given, with no trimming or format check here.
     */
    @Expose
    @SerializedName("licensePlate")
    private String licensePlate;

    @Expose
    @SerializedName("model")
    private String model;

    /**
     * Free text here; no set of allowed values is enforced.
     */
    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("buildings")
    private List<String> buildings;

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Stores the caller's list reference, not a copy; changing that list before sending changes
     * the buildings sent.
     */
    public void setBuildings(List<String> buildings) {
        this.buildings = buildings;
    }
}
