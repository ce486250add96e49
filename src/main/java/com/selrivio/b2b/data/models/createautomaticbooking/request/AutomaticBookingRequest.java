package com.selrivio.b2b.data.models.createautomaticbooking.request;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.availableresources.request.BookingDay;

import java.util.List;

import serialization.ExposeField;
import serialization.JsonFieldName;

@Keep
public class AutomaticBookingRequest {

    @ExposeField
    @JsonFieldName(value = "allDayBooking")
    private Boolean allDayBooking;
    @ExposeField
    @JsonFieldName(value = "buildingId")
    private String buildingId;
    @ExposeField
    @JsonFieldName(value = "floorId")
    private String floorId;
    @ExposeField
    @JsonFieldName(value = "maxCostPerHour")
    private Double maxCostPerHour;
    @ExposeField
    @JsonFieldName(value = "subcategoryId")
    private String subcategoryId;
    @ExposeField
    @JsonFieldName(value = "bookingDays")
    private List<BookingDay> bookingDays = null;
    @ExposeField
    @JsonFieldName(value = "featureIds")
    private List<String> featureIds = null;

    public Boolean getAllDayBooking() {
        return allDayBooking;
    }

    public List<BookingDay> getBookingDays() {
        return bookingDays;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public List<String> getFeatureIds() {
        return featureIds;
    }

    public String getFloorId() {
        return floorId;
    }

    public Double getMaxCostPerHour() {
        return maxCostPerHour;
    }

    public String getSubcategoryId() {
        return subcategoryId;
    }

    public void setAllDayBooking(Boolean allDayBooking) {
        this.allDayBooking = allDayBooking;
    }

    public void setBookingDays(List<BookingDay> bookingDays) {
        this.bookingDays = bookingDays;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public void setFeatureIds(List<String> featureIds) {
        this.featureIds = featureIds;
    }

    public void setFloorId(String floorId) {
        this.floorId = floorId;
    }

    public void setMaxCostPerHour(Double maxCostPerHour) {
        this.maxCostPerHour = maxCostPerHour;
    }

    public void setSubcategoryId(String subcategoryId) {
        this.subcategoryId = subcategoryId;
    }
}
