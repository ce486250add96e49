/*
 * A booking to assign to an attendee: the resource to book and its organizer.
 */
package com.selrivio.b2b.data.models.assignattendee.request;

import androidx.annotation.Keep;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Unlike the request bodies built only through setters, both fields here have getters and setters,
 * so the object can be read back after filling.
 */
@Keep
public class UnassignedBooking {
    @Expose
    @SerializedName("resourceId")
    private String resourceId;

    /**
     * Null until setOrganizerId is called; serialized under the key organizerId.
     */
    @Expose
    @SerializedName("organizerId")
    private String organizerId;

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getOrganizerId() {
        return organizerId;
    }

    public void setOrganizerId(String organizerId) {
        this.organizerId = organizerId;
    }
}
