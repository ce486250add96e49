/*
 * Wraps the available-slots reply: the JSON array under freeResources becomes the parkingSlots
 * list, and message holds the reply text; each stays null when its key is absent.
 */
package com.selrivio.b2b.data.models.parkingslotsavailable.response;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class ParkingSlotsAvailableResponse {

    /**
     * The field name differs from its JSON key, freeResources.
     */
    @SerializedName("freeResources")
    @Expose
    private List<ParkingSlot> parkingSlots = null;

    @SerializedName("message")
    @Expose
    private String message = null;

    public String getMessage() {
        return message;
    }

    public List<ParkingSlot> getParkingSlots() {
        return parkingSlots;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setParkingSlots(List<ParkingSlot> parkingSlots) {
        this.parkingSlots = parkingSlots;
    }
}
