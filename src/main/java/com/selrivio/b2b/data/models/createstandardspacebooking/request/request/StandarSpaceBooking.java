/*
 * Mutable request model for creating a space booking, filled in by callers through its setters.
 * Every field carries a c_2 annotation naming the matching key, plus a_2. Body, ExternalAttendee
 * and InternalAttendee are not imported, so they resolve to types in this package, not to the
 * response package's types. No constructor is declared, so every field starts null until it is
 * set. The getters return the stored list references, so changes made to a returned list show up
 * in this object.
 */
package com.selrivio.b2b.data.models.createstandardspacebooking.request.request;

import com.selrivio.b2b.data.models.createstandardbooking.request.InternalAttendee;

import com.selrivio.b2b.data.models.getuserbookings.response.ExternalAttendee;

import com.selrivio.b2b.data.models.getuserbookings.response.Body;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class StandarSpaceBooking {

    @SerializedName("body")
    @Expose
    private Body body;

    /**
     * Each BookingDay entry carries its own start and end. An empty list and a null list are both
     * stored without any check.
     */
    @SerializedName("bookingDays")
    @Expose
    private List<BookingDay> bookingDays;

    /**
     * This is a Boolean wrapper, so it may be null. Unboxing it into a boolean without a null
     * check throws NullPointerException.
     */
    @SerializedName("createOnlineMeeting")
    @Expose
    private Boolean createOnlineMeeting;

    @SerializedName("externalAttendees")
    @Expose
    private List<ExternalAttendee> externalAttendees;

    @SerializedName("importance")
    @Expose
    private String importance;

    @SerializedName("internalAttendees")
    @Expose
    private List<InternalAttendee> internalAttendees;

    @SerializedName("organizerId")
    @Expose
    private String organizerId;

    @SerializedName("resourceId")
    @Expose
    private String resourceId;

    @SerializedName("sipAddress")
    @Expose
    private String sipAddress;

    @SerializedName("subject")
    @Expose
    private String subject;

    public Body getBody() {
        return body;
    }

    public List<BookingDay> getBookingDays() {
        return bookingDays;
    }

    public Boolean getCreateOnlineMeeting() {
        return createOnlineMeeting;
    }

    public List<ExternalAttendee> getExternalAttendees() {
        return externalAttendees;
    }

    public String getImportance() {
        return importance;
    }

    public List<InternalAttendee> getInternalAttendees() {
        return internalAttendees;
    }

    public String getOrganizerId() {
        return organizerId;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getSipAddress() {
        return sipAddress;
    }

    public String getSubject() {
        return subject;
    }

    public void setBody(Body body) {
        this.body = body;
    }

    /**
     * Keeps the caller's list itself, not a copy.
     */
    public void setBookingDays(List<BookingDay> bookingDays) {
        this.bookingDays = bookingDays;
    }

    public void setCreateOnlineMeeting(Boolean createOnlineMeeting) {
        this.createOnlineMeeting = createOnlineMeeting;
    }

    public void setExternalAttendees(List<ExternalAttendee> externalAttendees) {
        this.externalAttendees = externalAttendees;
    }

    public void setImportance(String importance) {
        this.importance = importance;
    }

    public void setInternalAttendees(List<InternalAttendee> internalAttendees) {
        this.internalAttendees = internalAttendees;
    }

    public void setOrganizerId(String organizerId) {
        this.organizerId = organizerId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public void setSipAddress(String sipAddress) {
        this.sipAddress = sipAddress;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
