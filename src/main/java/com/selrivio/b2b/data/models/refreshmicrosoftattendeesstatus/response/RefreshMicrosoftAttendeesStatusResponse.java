/*
 * Maps a JSON object with externalAttendees and internalAttendees arrays onto two typed lists,
 * which Gson fills by reflection. The element types come from two other model packages, and either
 * list stays null when its key is missing from the JSON. Only the implicit empty constructor
 * exists, so instances are built empty and filled through the setters.
 */
package com.selrivio.b2b.data.models.refreshmicrosoftattendeesstatus.response;

import com.selrivio.b2b.data.models.createstandardbooking.request.InternalAttendee;

import com.selrivio.b2b.data.models.getuserbookings.response.ExternalAttendee;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.getuserbookings.response.ExternalAttendee;
import com.selrivio.b2b.data.models.createstandardbooking.request.InternalAttendee;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class RefreshMicrosoftAttendeesStatusResponse {

    @Expose
    @SerializedName("externalAttendees")
    private List<ExternalAttendee> externalAttendees;

    /**
     * InternalAttendee comes from the createstandardbooking request package, so a change to that
     * class also changes how this response is read.
     */
    @Expose
    @SerializedName("internalAttendees")
    private List<InternalAttendee> internalAttendees;

    public List<ExternalAttendee> getExternalAttendees() {
        return externalAttendees;
    }

    public List<InternalAttendee> getInternalAttendees() {
        return internalAttendees;
    }

    public void setExternalAttendees(List<ExternalAttendee> externalAttendees) {
        this.externalAttendees = externalAttendees;
    }

    public void setInternalAttendees(List<InternalAttendee> internalAttendees) {
        this.internalAttendees = internalAttendees;
    }

}
