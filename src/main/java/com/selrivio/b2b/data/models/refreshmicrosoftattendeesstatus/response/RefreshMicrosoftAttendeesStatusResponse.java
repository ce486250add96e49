package com.selrivio.b2b.data.models.refreshmicrosoftattendeesstatus.response;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.getassistancesbooking.response.ExternalAttendee;
import com.selrivio.b2b.data.models.getassistancesbooking.response.InternalAttendee;

import java.util.List;

import serialization.ExposeField;
import serialization.JsonFieldName;

@Keep
public class RefreshMicrosoftAttendeesStatusResponse {

    @ExposeField
    @JsonFieldName("externalAttendees")
    private List<ExternalAttendee> externalAttendees;

    @ExposeField
    @JsonFieldName("internalAttendees")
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
