/*
 * Carries the search criteria for parking slots as a JSON request body: booking days, required
 * features, whether an electric charger is needed, a cost cap and the vehicle. Fields are set
 * through setters and written under their @SerializedName keys.
 */
package com.selrivio.b2b.data.models.getparkingslotsceded.request;

import com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class ParkingSlotsCededRequest {

    @Expose
    @SerializedName("bookingDays")
    private List<BookingDay> bookingDays = null;

    @Expose
    @SerializedName("features")
    private List<String> features;

    /**
     * Sent under the key electricCharger even though its accessors are named getHasElectricCharger
     * and setHasElectricCharger; renaming the accessors does not change the JSON.
     */
    @Expose
    @SerializedName("electricCharger")
    private Boolean electricCharger = null;

    /**
     * Unlike FreeSpacesByFloorsRequest, this cap stays a nullable Double in its getter, so null,
     * not 0, means no cap was set.
     */
    @Expose
    @SerializedName("maxCostPerHour")
    private Double maxCostPerHour;

    @Expose
    @SerializedName("vehicleId")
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
