package com.selrivio.b2b.data.models.getparkingslotsceded.response;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.parkingslotsavailable.response.ParkingSlot;

import java.util.List;

import o9.a_2;
import o9.c_2;

@Keep
public class ParkingSlotsCededResponse {

    @a_2
    @c_2("freeResources")
    private List<ParkingSlot> freeResources = null;

    @a_2
    @c_2("message")
    private String message = null;

    public ParkingSlotsCededResponse() {
    }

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
