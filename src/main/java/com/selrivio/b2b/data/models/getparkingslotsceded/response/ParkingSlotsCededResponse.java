/*
 * Holds the free parking slots returned by a search, along with an optional message.
 */
package com.selrivio.b2b.data.models.getparkingslotsceded.response;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.parkingslotsavailable.response.ParkingSlot;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class ParkingSlotsCededResponse {

    @Expose
    @SerializedName("freeResources")
    private List<ParkingSlot> freeResources = null;

    @Expose
    @SerializedName("message")
    private String message = null;

    /**
     * Gson can build instances through this no-arg constructor, which leaves both fields null
     * until the JSON sets them.
     */
    public ParkingSlotsCededResponse() {
    }

    /**
     * Builds a response locally from a slot list; the message stays null.
     */
    public ParkingSlotsCededResponse(List<ParkingSlot> freeResources) {
        this.freeResources = freeResources;
    }

    public List<ParkingSlot> getFreeResources() {
        return freeResources;
    }

    public String getMessage() {
        return message;
    }

    public void setFreeResources(List<ParkingSlot> freeResources) {
        this.freeResources = freeResources;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
