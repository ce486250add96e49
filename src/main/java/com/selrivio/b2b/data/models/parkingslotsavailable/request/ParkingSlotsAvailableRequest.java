/*
 * Holds the filter criteria for an available-parking-slots query as a Gson-mapped bean, where each
 * field is bound by @SerializedName to its JSON key. The class only stores and returns values,
 * with no validation or defaults. Every field starts null, so any filter a caller never sets stays
 * null, and with Gson's default settings null fields are left out of the JSON.
 */
package com.selrivio.b2b.data.models.parkingslotsavailable.request;

import com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class ParkingSlotsAvailableRequest {
    @SerializedName("bookingDays")
    @Expose
    private List<BookingDay> bookingDays;

    @SerializedName("buildingId")
    @Expose
    private String buildingId;

    /**
     * Typed Object, so Gson writes whatever runtime value is set here, for example a Boolean as
     * true or a String as a quoted string; parkingSlotSize behaves the same way.
     */
    @SerializedName("covered")
    @Expose
    private Object covered;

    @SerializedName("floorId")
    @Expose
    private String floorId;

    @SerializedName("features")
    @Expose
    private List<String> features;

    /**
     * Boxed Double, so it can stay null and be left out instead of being sent as 0.0.
     */
    @SerializedName("maxCostPerHour")
    @Expose
    private Double maxCostPerHour;

    /**
     * The JSON key is electricCharger even though the accessors are getHasElectricCharger and
     * setHasElectricCharger; Gson binds by the field and its annotation, so accessor names never
     * change the key.
     */
    @SerializedName("electricCharger")
    @Expose
    private Boolean electricCharger;

    @SerializedName("parkingSlotSize")
    @Expose
    private Object parkingSlotSize;

    @SerializedName("subcategoryId")
    @Expose
    private String subcategoryId;

    @SerializedName("vehicleId")
    @Expose
    private String vehicleId;

    public List<BookingDay> getBookingDays() {
        return bookingDays;
    }

    public void setBookingDays(List<BookingDay> bookingDays) {
        this.bookingDays = bookingDays;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public Object getCovered() {
        return covered;
    }

    public void setCovered(Object covered) {
        this.covered = covered;
    }

    public List<String> getFeatures() {
        return features;
    }

    public void setFeatures(List<String> features) {
        this.features = features;
    }

    public String getFloorId() {
        return floorId;
    }

    public void setFloorId(String floorId) {
        this.floorId = floorId;
    }

    public Boolean getHasElectricCharger() {
        return electricCharger;
    }

    public void setHasElectricCharger(Boolean electricCharger) {
        this.electricCharger = electricCharger;
    }

    public Double getMaxCostPerHour() {
        return maxCostPerHour;
    }

    public void setMaxCostPerHour(Double maxCostPerHour) {
        this.maxCostPerHour = maxCostPerHour;
    }

    public Object getParkingSlotSize() {
        return parkingSlotSize;
    }

    public void setParkingSlotSize(Object parkingSlotSize) {
        this.parkingSlotSize = parkingSlotSize;
    }

    public String getSubcategoryId() {
        return subcategoryId;
    }

    public void setSubcategoryId(String subcategoryId) {
        this.subcategoryId = subcategoryId;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }
}
