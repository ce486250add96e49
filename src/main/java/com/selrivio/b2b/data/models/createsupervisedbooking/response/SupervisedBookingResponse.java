/*
 * Gson model for the reply to a create-supervised-booking call. It returns the new supervised
 * booking id together with the resources assigned to it.
 */
package com.selrivio.b2b.data.models.createsupervisedbooking.response;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.getsupervisedbookingsbyidanddate.response.AssignedResource;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
class SupervisedBookingResponse {

    /**
     * The list starts as null, and Gson leaves it null when "assignedResources" is absent. An
     * empty JSON array still gives an empty list.
     */
    @SerializedName("assignedResources")
    @Expose
    private List<AssignedResource> assignedResources = null;
    @SerializedName("supervisedBookingId")
    @Expose
    private String supervisedBookingId;

    /**
     * No args constructor for use in serialization
     * 
     */
    public SupervisedBookingResponse() {
    }

    public List<AssignedResource> getAssignedResources() {
        return assignedResources;
    }

    public String getSupervisedBookingId() {
        return supervisedBookingId;
    }

    public void setAssignedResources(List<AssignedResource> assignedResources) {
        this.assignedResources = assignedResources;
    }

    public void setSupervisedBookingId(String supervisedBookingId) {
        this.supervisedBookingId = supervisedBookingId;
    }
}
