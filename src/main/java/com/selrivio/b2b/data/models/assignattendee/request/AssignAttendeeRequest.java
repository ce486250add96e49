package com.selrivio.b2b.data.models.assignattendee.request;

import androidx.annotation.Keep;

import java.util.List;

import serialization.ExposeField;
import serialization.JsonFieldName;

@Keep
public class AssignAttendeeRequest {

    @JsonFieldName("unassignedBookings")
    @ExposeField
    private List<UnassignedBooking> unassignedBookings;

    public List<UnassignedBooking> getUnassignedBookings() {
        return unassignedBookings;
    }

    public void setUnassignedBookings(List<UnassignedBooking> unassignedBookings) {
        this.unassignedBookings = unassignedBookings;
    }
}
