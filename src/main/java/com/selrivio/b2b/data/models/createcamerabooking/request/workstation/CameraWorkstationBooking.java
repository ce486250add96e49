/*
 * Request body for booking a workstation, holding only the target resource, identified by
 * posterCode, and the end time; build it with the two-argument constructor or with the empty one
 * and setters.
 */
package com.selrivio.b2b.data.models.createcamerabooking.request.workstation;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class CameraWorkstationBooking {

    @Expose
    @SerializedName("resource")
    private Resource resource;
    /**
     * Primitive long, so it is always serialized, and is 0 when never set.
     */
    @Expose
    @SerializedName("endDate")
    private long endDate;

    public CameraWorkstationBooking() {
    }

    public long getEndDate() {
        return endDate;
    }

    public Resource getResource() {
        return resource;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setResource(Resource resource) {
        this.resource = resource;
    }

    public CameraWorkstationBooking(Resource resource, long endDate) {
        this.resource = resource;
        this.endDate = endDate;
    }

}
