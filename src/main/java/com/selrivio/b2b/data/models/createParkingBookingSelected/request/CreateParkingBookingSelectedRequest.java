package com.selrivio.b2b.data.models.createParkingBookingSelected.request;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.availableresources.request.BookingDay;
import com.selrivio.b2b.data.models.parkingslotsavailable.response.ParkingSlot;

import java.util.List;

import serialization.ExposeField;
import serialization.JsonFieldName;

@Keep
public class CreateParkingBookingSelectedRequest {

    @ExposeField
    @JsonFieldName(value = "buildingId")
    private String buildingId;
    @ExposeField
    @JsonFieldName(value = "floorId")
    private String floorId;
    @ExposeField
    @JsonFieldName(value = "resourceId")
    private String resourceId;
    @ExposeField
    @JsonFieldName(value = "slotSelected")
    private ParkingSlot slotSelected;
    @ExposeField
    @JsonFieldName(value = "subcategoryId")
    private String subcategoryId;
    @ExposeField
    @JsonFieldName(value = "vehicleId")
    private String vehicleId;
    @ExposeField
    @JsonFieldName(value = "bookingDays")
    private List<BookingDay> bookingDays = null;

    public List<BookingDay> getBookingDays() {
        return bookingDays;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public String getFloorId() {
        return floorId;
    }

    public String getResourceId() {
        return resourceId;
    }

    public ParkingSlot getSlotSelected() {
        return slotSelected;
    }

    public String getSubcategoryId() {
        return subcategoryId;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setBookingDays(List<BookingDay> bookingDays) {
        this.bookingDays = bookingDays;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public void setFloorId(String floorId) {
        this.floorId = floorId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setSlotSelected(ParkingSlot slotSelected) {
        this.slotSelected = slotSelected;
    }

    public void setSubcategoryId(String subcategoryId) {
        this.subcategoryId = subcategoryId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }
}
