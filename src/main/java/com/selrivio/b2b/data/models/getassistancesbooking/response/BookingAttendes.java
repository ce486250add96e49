/*
 * Bundles an internal and an external attendee list, filled either through the no-argument
 * constructor and setters or all at once by the two-argument constructor; both lists start null
 * and are stored by reference, not copied.
 */
package com.selrivio.b2b.data.models.getassistancesbooking.response;

import com.selrivio.b2b.data.models.createstandardbooking.request.InternalAttendee;

import com.selrivio.b2b.data.models.getuserbookings.response.ExternalAttendee;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class BookingAttendes {
    @Expose
    @SerializedName("internalAttendees")
    private List<InternalAttendee> internalAttendees = null;
    @Expose
    @SerializedName("externalAttendees")
    private List<ExternalAttendee> externalAttendees = null;

    /**
     * Needed because the two-argument constructor below removes Java's implicit default
     * constructor; leaves both lists null.
     */
    public BookingAttendes() {
    }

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

    /**
     * Stores the lists exactly as given, with no copy and no null check, so either one may still
     * be null afterwards.
     */
    public BookingAttendes(List<InternalAttendee> internalAttendees, List<ExternalAttendee> externalAttendees) {
        this.internalAttendees = internalAttendees;
        this.externalAttendees = externalAttendees;
    }
}
