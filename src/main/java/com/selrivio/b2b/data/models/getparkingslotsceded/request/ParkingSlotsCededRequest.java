package com.selrivio.b2b.data.models.getparkingslotsceded.request;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.availableresources.request.BookingDay;

import java.util.List;

import o9.a_2;
import o9.c_2;

@Keep
public class ParkingSlotsCededRequest {

    @a_2
    @c_2("bookingDays")
    private List<BookingDay> bookingDays = null;

    @a_2
    @c_2("features")
    private List<String> features;

    @a_2
    @c_2("electricCharger")
    private Boolean electricCharger = null;

    @a_2
    @c_2("maxCostPerHour")
    private Double maxCostPerHour;

    @a_2
    @c_2("vehicleId")
    private String vehicleId;

    public List<BookingDay> getBookingDays() {
        return bookingDays;
    }

    public List<String> getFeatures() {
        return features;
    }

    public Boolean getHasElectricCharger() {
        return electricCharger;
    }

    public Double getMaxCostPerHour() {
        return maxCostPerHour;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setBookingDays(List<BookingDay> bookingDays) {
        this.bookingDays = bookingDays;
    }

    public void setFeatures(List<String> features) {
        this.features = features;
    }

    public void setHasElectricCharger(Boolean hasElectricCharger) {
        this.electricCharger = hasElectricCharger;
    }

    public void setMaxCostPerHour(Double maxCostPerHour) {
        this.maxCostPerHour = maxCostPerHour;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

}
