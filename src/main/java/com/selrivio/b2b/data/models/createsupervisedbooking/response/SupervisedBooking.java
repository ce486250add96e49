/*
 * Gson model of a supervised booking, tying a supervisor and an access control record to the list
 * of individual bookings made under it. The list's element type is the Booking from the
 * getbookingsresource package, not the one in this package.
 */
package com.selrivio.b2b.data.models.createsupervisedbooking.response;

import androidx.annotation.Keep;

import com.selrivio.b2b.data.models.checkinbooking.response.AccessControl;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
class SupervisedBooking {

    @SerializedName("accessControl")
    @Expose
    private AccessControl accessControl;
    /**
     * The list defaults to null and stays null when the key is missing. Iterate only after a null
     * check.
     */
    @SerializedName("bookings")
    @Expose
    private List<com.selrivio.b2b.data.models.getbookingsresource.Booking> bookings = null;
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * The Supervisor type is resolved from this package.
     */
    @SerializedName("supervisor")
    @Expose
    private Supervisor supervisor;

    /**
     * No args constructor for use in serialization
     * 
     */
    public SupervisedBooking() {
    }

    public AccessControl getAccessControl() {
        return accessControl;
    }

    public List<com.selrivio.b2b.data.models.getbookingsresource.Booking> getBookings() {
        return bookings;
    }

    public String getId() {
        return id;
    }

    public Supervisor getSupervisor() {
        return supervisor;
    }

    public void setAccessControl(AccessControl accessControl) {
        this.accessControl = accessControl;
    }

    public void setBookings(List<com.selrivio.b2b.data.models.getbookingsresource.Booking> bookings) {
        this.bookings = bookings;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSupervisor(Supervisor supervisor) {
        this.supervisor = supervisor;
    }
}
