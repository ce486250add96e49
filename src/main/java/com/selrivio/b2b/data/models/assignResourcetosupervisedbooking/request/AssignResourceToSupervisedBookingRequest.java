/*
 * Body of assignResourceToSupervisedBooking: the ids of the resources assigned.
 */
package com.selrivio.b2b.data.models.assignResourcetosupervisedbooking.request;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Written only: one setter fills it and nothing in the class reads it back.
 */
@Keep
public class AssignResourceToSupervisedBookingRequest {
    @Expose
    @SerializedName("resourceIds")
    private List<String> resourceIds;

    /**
     * Stores the caller's list reference as given rather than a copy, so later changes to that
     * list show in the body.
     */
    public void setResourceIds(List<String> resourceIds) {
        this.resourceIds = resourceIds;
    }
}
