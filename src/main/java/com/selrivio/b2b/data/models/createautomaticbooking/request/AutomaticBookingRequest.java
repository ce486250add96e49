/*
 * Request body for an automatic booking. It carries building, floor and subcategory ids, the days
 * to book, an all-day flag, a maximum hourly cost and a list of feature ids. This class only holds
 * the values; any matching of resources to them happens elsewhere.
 */
package com.selrivio.b2b.data.models.createautomaticbooking.request;

import com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class AutomaticBookingRequest {

    /**
     * A Boolean wrapper, so leaving it unset sends no allDayBooking key under default Gson
     * settings, rather than sending false.
     */
    @Expose
    @SerializedName(value = "allDayBooking")
    private Boolean allDayBooking;
    @Expose
    @SerializedName(value = "buildingId")
    private String buildingId;
    @Expose
    @SerializedName(value = "floorId")
    private String floorId;
    /**
     * A Double wrapper, so an unset cap is omitted from the JSON. A value set to 12.5 is written
     * as the JSON number 12.5.
     */
    @Expose
    @SerializedName(value = "maxCostPerHour")
    private Double maxCostPerHour;
    @Expose
    @SerializedName(value = "subcategoryId")
    private String subcategoryId;
    /**
     * Both lists start null and are omitted while unset. An empty list passed to a setter is
     * written as [] instead.
     */
    @Expose
    @SerializedName(value = "bookingDays")
    private List<BookingDay> bookingDays = null;
    @Expose
    @SerializedName(value = "featureIds")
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
