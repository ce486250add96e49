/*
 * Request-side resource selector that names what to book by floor (with its building) and
 * subcategory rather than by a resource id; Gson writes it as the "resource" object of a booking
 * request.
 */
package com.selrivio.b2b.data.models.oneclickbooking.request;

import com.selrivio.b2b.data.models.getfreespacesbybuildings.response.Subcategory;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class Resource {

    @Expose
    @SerializedName("floor")
    private Floor floor;

    /**
     * The Subcategory type comes from the free-spaces models, unlike the one in the response
     * Resource.
     */
    @Expose
    @SerializedName("subcategory")
    private Subcategory subcategory;

    public Resource() {
    }

    public Floor getFloor() {
        return floor;
    }

    public Subcategory getSubcategory() {
        return subcategory;
    }

    public void setFloor(final Floor floor) {
        this.floor = floor;
    }

    public void setSubcategory(final Subcategory subcategory) {
        this.subcategory = subcategory;
    }

}
