/*
 * Gson request body with one list of unassigned bookings under "unassignedBookings". @Keep stops
 * code shrinking from removing or renaming the field that Gson reads reflectively.
 */
package com.selrivio.b2b.data.models.assignattendee.request;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class AssignAttendeeRequest {

    @SerializedName("unassignedBookings")
    @Expose
    private List<UnassignedBooking> unassignedBookings;

    public List<UnassignedBooking> getUnassignedBookings() {
        return unassignedBookings;
    }

    public void setUnassignedBookings(List<UnassignedBooking> unassignedBookings) {
        this.unassignedBookings = unassignedBookings;
    }
}
