/*
 * Request body for an automatic dining-area booking: which building, floor and rule shift to book,
 * the days to book as BookingDay entries, and an optional hourly cost ceiling. Callers fill it
 * through the setters, and Gson turns it into JSON using the key named in each SerializedName.
 */
package com.selrivio.b2b.data.models.createautomaticdinnerbooking.request;

import com.selrivio.b2b.data.models.createstandardspacebooking.request.request.BookingDay;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class DinningAreaAutomaticBooking {
    @Expose
    @SerializedName("buildingId")
    private String buildingId;

    /**
     * The key string must match what the server expects character for character, so leave its
     * spelling as it stands.
     */
    @Expose
    @SerializedName("dinningAreaRuleShiftId")
    private String dinningAreaRuleShiftId;

    @Expose
    @SerializedName("floorId")
    private String floorId;

    @Expose
    @SerializedName("bookingDays")
    private List<BookingDay> bookingDays = null;

    /**
     * A boxed Double that starts as null, so with Gson's default settings the key is left out of
     * the JSON, rather than sent as 0, when no ceiling is set.
     */
    @Expose
    @SerializedName("maxCostPerHour")
    private Double maxCostPerHour = null;

    public List<BookingDay> getBookingDays() {
        return bookingDays;
    }

    public String getBuildingId() {
        return buildingId;
    }

    public String getDinningAreaRuleShiftId() {
        return dinningAreaRuleShiftId;
    }

    public String getFloorId() {
        return floorId;
    }

    public Double getMaxCostPerHour() {
        return maxCostPerHour;
    }

    public void setBookingDays(List<BookingDay> bookingDays) {
        this.bookingDays = bookingDays;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public void setDinningAreaRuleShiftId(String dinningAreaRuleShiftId) {
        this.dinningAreaRuleShiftId = dinningAreaRuleShiftId;
    }

    public void setFloorId(String floorId) {
        this.floorId = floorId;
    }

    public void setMaxCostPerHour(Double maxCostPerHour) {
        this.maxCostPerHour = maxCostPerHour;
    }
}
