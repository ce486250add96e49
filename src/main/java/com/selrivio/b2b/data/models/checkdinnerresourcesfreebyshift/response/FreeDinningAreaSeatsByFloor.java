/*
 * Pairs one Floor with a list of Resource objects, each read and replaced through a plain getter
 * and setter with no checks.
 */
package com.selrivio.b2b.data.models.checkdinnerresourcesfreebyshift.response;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.createdinnerbooking.request.Resource;
import com.selrivio.b2b.data.models.userresources.response.Floor;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class FreeDinningAreaSeatsByFloor {
    @Expose
    @SerializedName("floor")
    private Floor floor;
    /**
     * Defaults to null, not an empty list; the same list instance is returned and stored, so
     * changes made through it are seen by every holder.
     */
    @Expose
    @SerializedName("freeResources")
    private List<Resource> freeResources = null;

    public Floor getFloor() {
        return floor;
    }

    public List<Resource> getFreeResources() {
        return freeResources;
    }

    public void setFloor(Floor floor) {
        this.floor = floor;
    }

    public void setFreeResources(List<Resource> freeResources) {
        this.freeResources = freeResources;
    }
}
