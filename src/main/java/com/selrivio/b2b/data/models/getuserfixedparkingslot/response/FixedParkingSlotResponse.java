/*
 * Top-level response holding a single fixedParkingSlot object. Gson leaves it null when the JSON
 * has no such key, so callers must check it before reading the slot.
 */
package com.selrivio.b2b.data.models.getuserfixedparkingslot.response;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class FixedParkingSlotResponse {

    @Expose
    @SerializedName("fixedParkingSlot")
    private FixedParkingSlot fixedParkingSlot;



    public FixedParkingSlot getFixedParkingSlot() {
        return fixedParkingSlot;
    }

    public void setFixedParkingSlot(FixedParkingSlot fixedParkingSlot) {
        this.fixedParkingSlot = fixedParkingSlot;
    }
}
