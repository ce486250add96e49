/*
 * Pairs a parking rule shift with the resources free during it, as read from JSON, and treats two
 * instances as equal when their shifts share an id.
 */
package com.selrivio.b2b.data.models.parkingslotsavailable.response;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.createdinnerbooking.request.Resource;
import com.selrivio.b2b.data.models.userresources.response.ParkingRuleShift;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class FreeSeatsMap {
    @SerializedName("parkingRuleShift")
    @Expose
    private ParkingRuleShift parkingRuleShift;

    @SerializedName("freeResources")
    @Expose
    private List<Resource> freeResources = null;

    /**
     * Nulls both fields, after which equals returns false against any other instance.
     */
    public void clear() {
        parkingRuleShift = null;
        freeResources = null;
    }

    /**
     * Compares only shift ids, so two maps whose shifts both have id "s1" are equal even when
     * their freeResources differ; a null shift on either side gives false unless both references
     * are the same object.
     */
    @Override
    public boolean equals(Object freeSeatsShift) {
        if (this == freeSeatsShift) return true;
        if (!(freeSeatsShift instanceof FreeSeatsMap)) return false;
        ParkingRuleShift other = ((FreeSeatsMap) freeSeatsShift).parkingRuleShift;
        if (this.parkingRuleShift == null || other == null) return false;
        return this.parkingRuleShift.getId().equals(other.getId());
    }

    public List<Resource> getFreeResources() {
        return freeResources;
    }

    public ParkingRuleShift getParkingRuleShift() {
        return parkingRuleShift;
    }

    public void setFreeResources(List<Resource> freeResources) {
        this.freeResources = freeResources;
    }

    public void setParkingRuleShift(ParkingRuleShift seatRuleShift) {
        this.parkingRuleShift = seatRuleShift;
    }
}
