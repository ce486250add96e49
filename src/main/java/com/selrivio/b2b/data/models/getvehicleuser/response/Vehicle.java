/*
 * Models a user's vehicle as read from and sent to the backend through Gson, with descriptive
 * fields, a type enum and the list of building entries. Callers build one empty for parsing, from
 * descriptive values, or from a vehicle id alone, and may overwrite it in place with copyFrom. The
 * text helpers join brand, model and plate through BookingUtils for display.
 */
package com.selrivio.b2b.data.models.getvehicleuser.response;

import app.util.BookingUtils;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Vehicle {

    @Expose
    @SerializedName("vehicleId")
    private String vehicleId;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("userId")
    private String userId;

    @Expose
    @SerializedName("licensePlate")
    private String licensePlate;

    @Expose
    @SerializedName("brand")
    private String brand;

    @Expose
    @SerializedName("model")
    private String model;

    @Expose
    @SerializedName("color")
    private String color;

    @Expose
    @SerializedName("type")
    private VehicleType type;

    /**
     * Read from the JSON key "vehicleBuildings" and stays null when that key is absent.
     */
    @Expose
    @SerializedName("vehicleBuildings")
    private List<UserVehicleBuilding> userVehicleBuildings = null;

    public Vehicle() {

    }

    public Vehicle(String brand, String model, String licensePlate, String color, VehicleType type) {
        this.brand = brand;
        this.model = model;
        this.licensePlate = licensePlate;
        this.color = color;
        this.type = type;
    }

    /**
     * Assigns every field from the source, so afterwards both objects refer to the same building
     * list and changes to that list show through both. A null source leaves this object untouched.
     */
    public void copyFrom(Vehicle vehicle) {
        if (vehicle == null) {
            return;
        }

        this.userId = vehicle.userId;
        this.vehicleId = vehicle.vehicleId;
        this.id = vehicle.id;
        this.licensePlate = vehicle.licensePlate;
        this.brand = vehicle.brand;
        this.model = vehicle.model;
        this.color = vehicle.color;
        this.type = vehicle.type;
        this.userVehicleBuildings = vehicle.userVehicleBuildings;
    }

    public String getBrand() {
        return brand;
    }

    /**
     * Passes brand then model, in that order, to BookingUtils.joinWithSpace.
     */
    public String getBrandAndModelText() {
        return BookingUtils.joinWithSpace(new String[]{getBrand(), getModel()});
    }

    public String getColor() {
        return color;
    }

    public String getId() {
        return id;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public String getModel() {
        return model;
    }

    public VehicleType getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public List<UserVehicleBuilding> getUserVehicleBuildings() {
        return userVehicleBuildings;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public void setModel(String model) {
        this.model = model;
    }

    /**
     * Maps text to the enum case-insensitively, so "car" gives CAR. The input "BICICLE" is the one
     * that yields BICYCLE, while "BICYCLE" matches no case. Unknown text leaves the type
     * unchanged, and null throws NullPointerException. Gson writes the field by constant name and
     * does not go through this setter.
     */
    public void setType(String type) {
        switch (type.toUpperCase()) {
            case "CAR":
                this.type = VehicleType.CAR;
                break;
            case "ELECTRIC_CAR":
                this.type = VehicleType.ELECTRIC_CAR;
                break;
            case "BICICLE":
                this.type = VehicleType.BICYCLE;
                break;
            case "MOTORCYCLE":
                this.type = VehicleType.MOTORCYCLE;
                break;
            case "ELECTRIC_MOTORCYCLE":
                this.type = VehicleType.ELECTRIC_MOTORCYCLE;
                break;
            case "ELECTRIC_SCOOTER":
                this.type = VehicleType.ELECTRIC_SCOOTER;
                break;
            case "TRUCK":
                this.type = VehicleType.TRUCK;
                break;
            case "BUS":
                this.type = VehicleType.BUS;
                break;
        }
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserVehicleBuildings(List<UserVehicleBuilding> userVehicleBuildings) {
        this.userVehicleBuildings = userVehicleBuildings;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    @Override
    public String toString() {
        // Joins the same way as getBrandAndModelText with the licence plate added as a third part,
        // so the order is brand, model, plate.
        return BookingUtils.joinWithSpace(new String[]{getBrand(), getModel(), getLicensePlate()});
    }

    /**
     * Sets only vehicleId; every other field stays null, including type and the building list.
     */
    public Vehicle(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public enum VehicleType {
        CAR,
        ELECTRIC_CAR,
        BICYCLE,
        MOTORCYCLE,
        ELECTRIC_MOTORCYCLE,
        ELECTRIC_SCOOTER,
        TRUCK,
        BUS;
    }
}
