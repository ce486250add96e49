/*
 * Holds the filters for a parking booking request in a plain bean that Gson binds, with one getter
 * and one setter per field and no other logic. Each field carries @Expose and @SerializedName, so
 * a Gson instance that skips unexposed fields still writes it, under the given JSON key. Lists and
 * the nullable wrappers start as null. With Gson's default settings, null fields are left out of
 * the written JSON, so callers set only the criteria they want sent.
 */
package com.selrivio.b2b.data.models.createdataparking.request;

import com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class DataParking {

    /**
     * Each BookingDay element is written with that class's own Gson mapping, and a null list
     * leaves the key out under default settings.
     */
    @Expose @SerializedName("bookingDays") private List<BookingDay> bookingDays = null;
    @Expose @SerializedName("buildingId") private String buildingId;
    /**
     * Typed as Object, so Gson writes whatever runtime value is stored here, such as a String or a
     * Boolean, in that value's own JSON form.
     */
    @Expose @SerializedName("covered") private Object covered;
    @Expose @SerializedName("features") private List<String> features = null;
    @Expose @SerializedName("floorId") private String floorId;
    /**
     * A boxed Double, so it can stay null and be left out, unlike a primitive, which would always
     * send 0.0.
     */
    @Expose @SerializedName("maxCostPerHour") private Double maxCostPerHour = null;
    /**
     * Also typed as Object, and written by runtime type like covered.
     */
    @Expose @SerializedName("parkingSlotSize") private Object parkingSlotSize;
    @Expose @SerializedName("subcategoryId") private String subcategoryId;
    @Expose @SerializedName("vehicleId") private String vehicleId;
    /**
     * The accessors for this field are getHasElectricCharger and setHasElectricCharger. The JSON
     * key comes from the annotation, not from the accessor names.
     */
    @Expose @SerializedName("electricCharger") private Boolean electricCharger = null;

    public List<BookingDay> getBookingDays() {
        return this.bookingDays;
    }

    public String getBuildingId() {
        return this.buildingId;
    }

    public Object getCovered() {
        return this.covered;
    }

    public List<String> getFeatures() {
        return this.features;
    }

    public String getFloorId() {
        return this.floorId;
    }

    public Boolean getHasElectricCharger() {
        return this.electricCharger;
    }

    public Double getMaxCostPerHour() {
        return this.maxCostPerHour;
    }

    public Object getParkingSlotSize() {
        return this.parkingSlotSize;
    }

    public String getSubcategoryId() {
        return this.subcategoryId;
    }

    public String getVehicleId() {
        return this.vehicleId;
    }

    public void setBookingDays(List<BookingDay> param) {
        this.bookingDays = param;
    }

    public void setBuildingId(String param) {
        this.buildingId = param;
    }

    public void setCovered(Object param) {
        this.covered = param;
    }

    public void setFeatures(List<String> param) {
        this.features = param;
    }

    public void setFloorId(String param) {
        this.floorId = param;
    }

    public void setHasElectricCharger(Boolean param) {
        this.electricCharger = param;
    }

    public void setMaxCostPerHour(Double param) {
        this.maxCostPerHour = param;
    }

    public void setParkingSlotSize(Object param) {
        this.parkingSlotSize = param;
    }

    public void setSubcategoryId(String param) {
        this.subcategoryId = param;
    }

    public void setVehicleId(String param) {
        this.vehicleId = param;
    }
}
