/*
 * Request body for booking a chosen parking slot. It carries the building, floor, resource,
 * subcategory and vehicle ids, the selected ParkingSlot object and the days to book. Gson
 * serializes each field under its @SerializedName key. The slot is the same ParkingSlot type that
 * the parking-slots-available response model uses.
 */
package com.selrivio.b2b.data.models.createParkingBookingSelected.request;

import com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay;
import com.selrivio.b2b.data.models.parkingslotsavailable.response.ParkingSlot;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class CreateParkingBookingSelectedRequest {

    @Expose
    @SerializedName(value = "buildingId")
    private String buildingId;
    @Expose
    @SerializedName(value = "floorId")
    private String floorId;
    @Expose
    @SerializedName(value = "resourceId")
    private String resourceId;
    /**
     * The whole selected slot object is nested in the JSON under slotSelected, next to resourceId
     * as a separate string. Nothing here keeps the two consistent.
     */
    @Expose
    @SerializedName(value = "slotSelected")
    private ParkingSlot slotSelected;
    @Expose
    @SerializedName(value = "subcategoryId")
    private String subcategoryId;
    @Expose
    @SerializedName(value = "vehicleId")
    private String vehicleId;
    /**
     * Starts as null, and default Gson serialization omits null fields. A request built without
     * setBookingDays therefore sends no bookingDays key at all, rather than an empty array.
     */
    @Expose
    @SerializedName(value = "bookingDays")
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
