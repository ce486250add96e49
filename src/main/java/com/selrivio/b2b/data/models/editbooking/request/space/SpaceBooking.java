/*
 * Forms the request body for editing a space booking: start and end, importance, subject, a nested
 * Body, two attendee lists, a SIP address, the target resource id, an online-meeting flag and a
 * list of Reservable items. Gson maps each field to the JSON key named in its @SerializedName. The
 * nine-argument constructor fills everything except addOnlineMeeting and reservables, which only
 * their setters fill. The Body here is the class from this package, not the Body that the booking
 * response reads into.
 */
package com.selrivio.b2b.data.models.editbooking.request.space;

import com.selrivio.b2b.data.models.createstandardbooking.request.InternalAttendee;

import com.selrivio.b2b.data.models.getuserbookings.response.ExternalAttendee;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class SpaceBooking {

    @SerializedName("startDate")
    @Expose
    private Long startDate;

    @SerializedName("endDate")
    @Expose
    private Long endDate;

    @SerializedName("importance")
    @Expose
    private String importance;

    @SerializedName("subject")
    @Expose
    private String subject;

    @SerializedName("body")
    @Expose
    private Body body;

    /**
     * Starts null rather than empty; with Gson's default settings a null list is left out of the
     * JSON instead of being sent as an empty array.
     */
    @SerializedName("internalAttendees")
    @Expose
    private List<InternalAttendee> internalAttendees = null;

    @SerializedName("externalAttendees")
    @Expose
    private List<ExternalAttendee> externalAttendees = null;

    @SerializedName("sipAddress")
    @Expose
    private String sipAddress;

    @SerializedName("resourceId")
    @Expose
    private String resourceId;

    public SpaceBooking() {
    }

    /**
     * Stores the caller's list references as given, so later changes to those lists show up in
     * this request when it is serialized.
     */
    public SpaceBooking(Long startDate, Long endDate, String importance, String subject, Body body, List<InternalAttendee> internalAttendees, List<ExternalAttendee> externalAttendees, String sipAddress, String resourceId) {
        super();
        this.startDate = startDate;
        this.endDate = endDate;
        this.importance = importance;
        this.subject = subject;
        this.body = body;
        this.internalAttendees = internalAttendees;
        this.externalAttendees = externalAttendees;
        this.sipAddress = sipAddress;
        this.resourceId = resourceId;
    }

    /**
     * A primitive boolean, so it is always serialized, as false when never set; the constructor
     * leaves it at that default.
     */
    @SerializedName("addOnlineMeeting")
    @Expose
    private boolean addOnlineMeeting;

    public boolean isAddOnlineMeeting() {
        return addOnlineMeeting;
    }

    public void setAddOnlineMeeting(boolean addOnlineMeeting) {
        this.addOnlineMeeting = addOnlineMeeting;
    }

    public Long getStartDate() {
        return startDate;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public Long getEndDate() {
        return endDate;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public String getImportance() {
        return importance;
    }

    public void setImportance(String importance) {
        this.importance = importance;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public Body getBody() {
        return body;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    public List<InternalAttendee> getInternalAttendees() {
        return internalAttendees;
    }

    public void setInternalAttendees(List<InternalAttendee> internalAttendees) {
        this.internalAttendees = internalAttendees;
    }

    public List<ExternalAttendee> getExternalAttendees() {
        return externalAttendees;
    }

    public void setExternalAttendees(List<ExternalAttendee> externalAttendees) {
        this.externalAttendees = externalAttendees;
    }

    public String getSipAddress() {
        return sipAddress;
    }

    public void setSipAddress(String sipAddress) {
        this.sipAddress = sipAddress;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * The constructor does not set this field; it stays null, and so is absent from default Gson
     * output, until setReservables is called.
     */
    @SerializedName("reservables")
    @Expose
    private List<Reservable> reservables = null;

    public List<Reservable> getReservables() {
        return reservables;
    }

    public void setReservables(List<Reservable> reservables) {
        this.reservables = reservables;
    }

}
