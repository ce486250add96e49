/*
 * Request body for booking a space with attendees: it names the resource by posterCode and holds
 * an end time, importance, subject, a message Body, internal and external attendee lists and a SIP
 * address string. Build it either with the full constructor or with the empty one plus setters,
 * then hand it to Gson, which writes each field under its SerializedName key. Internal attendees
 * use this package's InternalAttendee, which wraps a User, while external attendees reuse
 * ExternalAttendee from the user bookings models.
 */
package com.selrivio.b2b.data.models.createcamerabooking.request.space;

import com.selrivio.b2b.data.models.getuserbookings.response.ExternalAttendee;

import androidx.annotation.Keep;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Keep
public class CameraSpaceBooking {

    @Expose
    @SerializedName("internalAttendees")
    private List<InternalAttendee> internalAttendees;
    @Expose
    @SerializedName("externalAttendees")
    private List<ExternalAttendee> externalAttendees;
    /**
     * This Resource is the space-package type that holds only posterCode, not the fuller response
     * type with the same simple name.
     */
    @Expose
    @SerializedName("resource")
    private Resource resource;
    /**
     * Primitive long, so unlike the object fields it always appears in the serialized JSON, and it
     * is 0 if never set.
     */
    @Expose
    @SerializedName("endDate")
    private long endDate;
    @Expose
    @SerializedName("importance")
    private String importance;
    @Expose
    @SerializedName("subject")
    private String subject;
    @Expose
    @SerializedName("body")
    private Body body;
    @Expose
    @SerializedName("sipAddress")
    private String sipAddress;

    public Body getBody() {
        return body;
    }

    public long getEndDate() {
        return endDate;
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

    public Resource getResource() {
        return resource;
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

    public void setEndDate(long endDate) {
        this.endDate = endDate;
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

    public void setResource(Resource resource) {
        this.resource = resource;
    }

    public void setSipAddress(String sipAddress) {
        this.sipAddress = sipAddress;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * Parameter order differs from field order: resource comes first, the attendee lists follow
     * body, and sipAddress is last, so check call sites against this signature.
     */
    public CameraSpaceBooking(Resource resource, long endDate, String importance, String subject, Body body, List<InternalAttendee> internalAttendees, List<ExternalAttendee> externalAttendees, String sipAddress) {
        this.resource = resource;
        this.endDate = endDate;
        this.importance = importance;
        this.subject = subject;
        this.body = body;
        this.internalAttendees = internalAttendees;
        this.externalAttendees = externalAttendees;
        this.sipAddress = sipAddress;
    }

    /**
     * Leaves every field at its default; the attendee lists stay null, so with default Gson
     * settings they are left out of the JSON until set, rather than sent as empty arrays.
     */
    public CameraSpaceBooking() {
        this.internalAttendees = null;
        this.externalAttendees = null;
    }
}
