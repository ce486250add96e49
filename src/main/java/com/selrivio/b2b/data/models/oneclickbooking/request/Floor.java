/*
 * Request-side floor reference that pairs a floor id with its building; Gson writes it as the
 * "floor" object inside a booking request's resource.
 */
package com.selrivio.b2b.data.models.oneclickbooking.request;

import com.selrivio.b2b.data.models.userresources.response.Building;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Floor {

    /**
     * Nested as "building" so the request carries the building next to the floor id;
     * OneClickBooking's full constructor fills only its id.
     */
    @Expose
    @SerializedName("building")
    private Building building;

    @Expose
    @SerializedName("id")
    private String id;

    public Floor() {
    }

    public Building getBuilding() {
        return building;
    }

    public String getId() {
        return id;
    }

    public void setBuilding(final Building building) {
        this.building = building;
    }

    public void setId(final String id) {
        this.id = id;
    }

}
