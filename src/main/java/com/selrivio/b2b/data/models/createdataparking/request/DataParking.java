package com.selrivio.b2b.data.models.createdataparking.request;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.availableresources.request.BookingDay;

import java.util.List;

import json.ExposeField;
import json.JsonFieldName;

@Keep
public class DataParking {

    @ExposeField @JsonFieldName("bookingDays") private List<BookingDay> bookingDays = null;
    @ExposeField @JsonFieldName("buildingId") private String buildingId;
    @ExposeField @JsonFieldName("covered") private Object covered;
    @ExposeField @JsonFieldName("features") private List<String> features = null;
    @ExposeField @JsonFieldName("floorId") private String floorId;
    @ExposeField @JsonFieldName("maxCostPerHour") private Double maxCostPerHour = null;
    @ExposeField @JsonFieldName("parkingSlotSize") private Object parkingSlotSize;
    @ExposeField @JsonFieldName("subcategoryId") private String subcategoryId;
    @ExposeField @JsonFieldName("vehicleId") private String vehicleId;
    @ExposeField @JsonFieldName("electricCharger") private Boolean electricCharger = null;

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
